package com.talveren.server.utils.downtime;

import android.os.CountDownTimer;

/**
 * A countdown with one-second ticks that can be restarted and stopped, e.g. for how long a sent
 * verification code stays valid.
 */
public class DownTimer {

    private static final long INTERVAL = 1000;

    private DownTimerListener listener;
    private CountDownTimer timer;

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down from the given time; a countdown still running is dropped first.
     */
    public void startDown(long millisInFuture) {
        stopDown();
        timer = new CountDownTimer(millisInFuture, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the countdown without calling onFinish; nothing happens when none is running.
     */
    public void stopDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
