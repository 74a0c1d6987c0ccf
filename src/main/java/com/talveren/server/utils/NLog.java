package com.talveren.server.utils;

import android.util.Log;

/**
 * Logging for the network layer, switched with LogUtil.DEBUG; the parts of a message are joined
 * without separators.
 */
public class NLog {
	public static void e(String tag, Object... msg) {
		if (!LogUtil.DEBUG) return;
		StringBuilder sb = new StringBuilder();
		for (Object o : msg) sb.append(o);
		Log.e(tag, sb.toString());
	}
}
