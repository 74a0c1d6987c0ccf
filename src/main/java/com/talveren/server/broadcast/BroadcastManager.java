/*
 * Keeps one receiver per action string, registered on the application context, and sends
 * broadcasts restricted to this app that carry either a JSON-serialised object under result or
 * plain text under String. getInstance creates the single instance lazily. addAction replaces any
 * earlier receiver for the action, and destroy unregisters it and forgets it, so each addAction
 * needs a matching destroy to stop delivery.
 */
package com.talveren.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talveren.server.network.async.AsyncTaskManager;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.utils.json.JsonMananger;

import java.util.HashMap;
import java.util.Map;

/**
 * 广播消息传递
 * 
 */
public class BroadcastManager {
	private Map<String, BroadcastReceiver> receiverMap;
	private Context mContext;

	private BroadcastManager(Context context) {
		// The application context outlives activities, so the singleton does not keep an Activity
		// alive.
		this.mContext = context.getApplicationContext();
		receiverMap = new HashMap<String, BroadcastReceiver>();
	}

	private static BroadcastManager instance;

	public static BroadcastManager getInstance(Context context) {
		if (instance == null) {
			// Locks on AsyncTaskManager.class, so this shares a monitor with any other code that
			// synchronises on that class.
			synchronized (AsyncTaskManager.class) {
				if (instance == null) {
					instance = new BroadcastManager(context);
				}
			}
		}
		return instance;
	}

	public void addAction(String action, BroadcastReceiver receiver) {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			destroy(action);
			mContext.registerReceiver(receiver, filter);
			// A second addAction for the same action unregisters the earlier receiver
			// before replacing the map entry.
			receiverMap.put(action, receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendBroadcast(String action) {
		// The literal "" selects the String overload as the more specific match, so this sends
		// empty text under the String extra rather than JSON under result.
		sendBroadcast(action, "");
	}

	public void sendBroadcast(String action, Object object) {
		try {
			Intent intent = new Intent();
			intent.setAction(action);
			// setPackage limits delivery to receivers in this app's own package.
			intent.setPackage(mContext.getPackageName());
			intent.putExtra("result", JsonMananger.beanToJson(object));
			mContext.sendBroadcast(intent);
		} catch (HttpException e) {
			e.printStackTrace();
		}

	}

	public void sendBroadcast(String action, String string) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.setPackage(mContext.getPackageName());
		intent.putExtra("String", string);
		mContext.sendBroadcast(intent);
	}

	/**
	 * 销毁广播
	 * 
	 * @param action
	 */
	public void destroy(String action) {
		if (receiverMap != null) {
			BroadcastReceiver receiver = receiverMap.remove(action);
			if (receiver != null)
				mContext.unregisterReceiver(receiver);
		}
	}
}
