package com.talveren.server.utils;

import android.util.Log;

/**
 * Debug logging that can be switched off in one place.
 */
public class LogUtil {
	public static boolean DEBUG = true;

	public static void i(String tag, String msg) {
		if (DEBUG) Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (DEBUG) Log.e(tag, msg);
	}
}
