/*
 * Wraps a shared SyncHttpClient to call endpoints under DOMAIN, turning request objects into JSON
 * bodies or query strings and turning JSON responses back into beans of the requested class. GET
 * and DELETE build the full URL with getURL, which appends each declared field of the params
 * object as a query pair. POST sends params as a JSON body through postDo, while
 * postWidthParameter puts them in the query string instead. upload sends a form request with a
 * file, its size and the params fields, and every request method returns null when the response
 * text is empty.
 */
package com.talveren.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talveren.server.network.http.HttpException;
import com.talveren.server.network.http.RequestParams;
import com.talveren.server.network.http.SyncHttpClient;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.utils.json.JsonMananger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class BaseAction {
	/**
	 * 域名
	 */
	public static String DOMAIN = "https://seller.example/mobile-seller";
	/**
	 * 地址
	 */
	public static String WALLET = "http://wallet.example/#/?";
	/**
	 * HttpClient 请求管理器
	 */
	protected SyncHttpClient httpManager;
	/**
	 * 上下文
	 */
	protected Context mContext;
	private final String CONTENT_TYPE = "application/json";
	private final String ENCODING = "utf-8";

	public BaseAction(Context context) {
		this.mContext = context;
		httpManager = SyncHttpClient.getInstance(context);
	}

	/** each json to bean **/
	public <T> T jsonToBean(String jsonStr, Class<T> clazz)
			throws HttpException {
		return JsonMananger.jsonToBean(jsonStr, clazz);
	}

	/** each json to list **/
	public <T> List<T> jsonToList(String jsonStr, Class<T> clazz)
			throws HttpException {
		return JsonMananger.jsonToList(jsonStr, clazz);
	}

	/** each bean to json **/
	public String BeanTojson(Object bean) throws HttpException {
		return JsonMananger.beanToJson(bean);
	}

	public static String getURL(String method) {
		return getURL(method, null);
	}

	/**
	 * 带参数的POST请求
	 * 
	 * @param method
	 * @param resultClass
	 * @param entity
	 * @return
	 * @throws HttpException
	 */
	public <T> T postWidthParameter(String method, Class<T> resultClass,
			Object entity) throws HttpException {
		// The params end up in the URL, and postDo serialises null as the body.
		return postDo(getURL(method, entity), resultClass, null);
	}

	/**
	 * POST请求
	 * 
	 * @param method
	 * @param resultClass
	 * @return
	 * @throws HttpException
	 */
	public <T> T post(String method, Class<T> resultClass) throws HttpException {
		return post(method, resultClass, null);
	}

	public <T> T post(String method, Class<T> resultClass, Object params)
			throws HttpException {
		// Unlike get and delete, params are not put in the URL here; postDo serialises them into
		// the JSON body.
		return postDo(DOMAIN + "/" + method, resultClass, params);
	}

	private <T> T postDo(String path, Class<T> resultClass, Object params)
			throws HttpException {
		String str, json;
		json = this.BeanTojson(params);
		LogUtil.e("postRequestString", path + ":" + json);
		StringEntity entity = null;
		try {
			// The body is encoded as UTF-8 and labelled application/json.
			entity = new StringEntity(json, "utf-8");
			entity.setContentType(CONTENT_TYPE);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		str = httpManager.post(mContext, path, entity, CONTENT_TYPE);
		LogUtil.e("postresult", path + "->" + str);
		// An empty or null response gives null instead of a parse attempt, so callers must check
		// for null.
		if (!TextUtils.isEmpty(str)) {
			return JsonMananger.jsonToBean(str, resultClass);
		}
		return null;
	}

	/**
	 * GET. 请求
	 * 
	 * @param method
	 * @param resultClass
	 * @return
	 * @throws HttpException
	 */
	public <T> T get(String method, Class<T> resultClass) throws HttpException {
		return get(method, resultClass, null);
	}

	public <T> T get(String method, Class<T> resultClass, Object params)
			throws HttpException {
		String path = getURL(method, params);
		String str = httpManager.get(mContext, path);
		LogUtil.e("getresult", path + "->" + str);
		if (!TextUtils.isEmpty(str)) {
			return JsonMananger.jsonToBean(str, resultClass);
		}
		return null;
	}

	/**
	 * DELETE 请求
	 * 
	 * @param method
	 * @param resultClass
	 * @return
	 * @throws HttpException
	 */
	public <T> T delete(String method, Class<T> resultClass)
			throws HttpException {
		return delete(method, resultClass, null);
	}

	public <T> T delete(String method, Class<T> resultClass, Object params)
			throws HttpException {
		String path = getURL(method, params);
		String str = httpManager.delete(mContext, path);
		Log.e("deleteresult", path + "->" + str);
		if (!TextUtils.isEmpty(str)) {
			return JsonMananger.jsonToBean(str, resultClass);
		}
		return null;
	}

	/**
	 * 文件上传
	 * 
	 * @param method
	 * @param resultClass
	 * @param params
	 * @param filePath
	 * @return
	 * @throws HttpException
	 */
	public <T> T upload(String method, Class<T> resultClass, Object params,
			String filePath) throws HttpException {
		String path = getURL(method);
		Log.e("uploadfilepath", "->" + filePath);
		File newfile = new File(filePath);
		// A missing path or a directory returns null before any request is sent.
		if (!newfile.isFile()) {
			return null;
		}
		try {
			RequestParams p = new RequestParams();
			p.put("file", newfile);
			// After the file part, the request carries its byte length under size, then one string
			// part per declared field of params, so the field names become form keys.
			p.put("size", Long.valueOf(newfile.length()));
			if (params != null) {
				Field[] fs = params.getClass().getDeclaredFields();
				for (Field f : fs) {
					f.setAccessible(true);
					try {
						// String.valueOf turns a null field into the text null; a field that
						// cannot be read is skipped without notice.
						p.put(f.getName(), String.valueOf(f.get(params)));
					} catch (Exception e) {

					}
				}
			}
			String str = httpManager.post(mContext, path, p);

			Log.e("uploadresult", path + "->" + str);
			if (!TextUtils.isEmpty(str)) {
				return jsonToBean(str, resultClass);
			}
		} catch (IOException e) {
			Log.e("uploadIOException", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds DOMAIN/method, then for non-null params appends name=value pairs from
	 * getDeclaredFields, which lists the class's own fields but not inherited ones. Example:
	 * method order with fields page=1 and size=20 gives DOMAIN/order?page=1&size=20.
	 */
	protected static String getURL(String method, Object params) {
		StringBuilder url = new StringBuilder(DOMAIN);
		url.append("/");
		url.append(method);
		int i = 0;
		if (params != null) {
			url.append("?");
			Field[] fs = params.getClass().getDeclaredFields();
			for (Field f : fs) {
				f.setAccessible(true);
				try {
					String key = f.getName().replaceAll("_", "[0]")
							.replaceAll("$", ".");
					url.append(f.getName() + "=" + f.get(params));
					// The separator is added after every index except the last, so the final pair
					// has no & after it.
					if (i < fs.length - 1)
						url.append("&");
				} catch (Exception e) {

				}
				i++;
			}
		}

		return url.toString();
	}

}
