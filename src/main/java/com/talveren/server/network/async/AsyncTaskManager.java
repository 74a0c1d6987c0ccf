package com.talveren.server.network.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.talveren.server.network.http.HttpException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a listener's doInBackground off the main thread and hands its result to onSuccess, or the
 * exception to onFailure with its code (HttpException's code, NO_NETWORK when no network is
 * connected), on the main thread.
 */
public class AsyncTaskManager {
	private static AsyncTaskManager instance;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<Future<?>> running = new ArrayList<>();
	private Context mContext;

	public static synchronized AsyncTaskManager getInstance(Context context) {
		if (instance == null) {
			instance = new AsyncTaskManager();
		}
		instance.mContext = context.getApplicationContext();
		return instance;
	}

	public void request(int requestCode, OnDataListener listener) {
		request(null, requestCode, listener);
	}

	/**
	 * The network layer shows no dialog of its own; screens show their ProgressDialog themselves.
	 */
	public void request(int requestCode, boolean isShowDialog, OnDataListener listener) {
		request(null, requestCode, listener);
	}

	/**
	 * params reaches doInBackground as its second argument.
	 */
	public void request(final String params, final int requestCode, final OnDataListener listener) {
		if (!isNetworkConnected()) {
			deliver(null, requestCode, listener, HttpException.NO_NETWORK,
					new HttpException(HttpException.NO_NETWORK, "no network"), false);
			return;
		}
		final Future<?>[] self = new Future<?>[1];
		synchronized (running) {
			self[0] = executor.submit(new Runnable() {
				@Override
				public void run() {
					Object result = null;
					int state = 0;
					Exception error = null;
					try {
						result = listener.doInBackground(requestCode, params);
					} catch (HttpException e) {
						state = e.getCode();
						error = e;
					} catch (Exception e) {
						state = HttpException.NETWORK_ERROR;
						error = e;
					}
					deliver(self, requestCode, listener, state, error != null ? error : result, error == null);
				}
			});
			running.add(self[0]);
		}
	}

	private void deliver(final Future<?>[] task, final int requestCode, final OnDataListener listener,
			final int state, final Object result, final boolean success) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (task != null) {
					synchronized (running) {
						// a cancelled request reports nothing
						if (!running.remove(task[0])) return;
					}
				}
				if (success) {
					listener.onSuccess(requestCode, result);
				} else {
					listener.onFailure(requestCode, state, result);
				}
			}
		});
	}

	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Stops the requests still running; none of them reports back.
	 */
	public void cancelRequest() {
		synchronized (running) {
			for (Future<?> f : running) {
				f.cancel(true);
			}
			running.clear();
		}
	}
}
