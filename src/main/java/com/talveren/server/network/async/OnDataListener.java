/*
 * Callbacks keyed by request code: doInBackground may throw HttpException; onSuccess receives a
 * result and onFailure a state code.
 */
package com.talveren.server.network.async;

import com.talveren.server.network.http.HttpException;

public interface OnDataListener {
	public Object doInBackground(int requestCode, String method)
			throws HttpException;

	public void onSuccess(int requestCode, Object result);

	public void onFailure(int requestCode, int state, Object result);

}
