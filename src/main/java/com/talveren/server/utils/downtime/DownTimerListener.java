package com.talveren.server.utils.downtime;

/**
 * Callbacks of a DownTimer: every second while counting down, and once at the end.
 */
public interface DownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
