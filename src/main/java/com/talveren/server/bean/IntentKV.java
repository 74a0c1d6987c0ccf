/*
 * Builds small key/value/flag holders through chained setters and static factories, and reads a
 * value back from an Activity's intent extras. set stores its value under defaultKey, and get with
 * no key looks up that same key, so the two pair up when the intent is filled from the holder.
 */
package com.talveren.server.bean;

import android.app.Activity;
import android.os.Bundle;

import java.util.Set;

/**
 * Intent携带短数据
 * 
 */
public class IntentKV {
	public static String defaultKey = "key";
	private String key;
	private Object value;
	private Integer flag;

	public Integer getFlag() {
		return flag;
	}

	public IntentKV addFlag(Integer flag) {
		this.flag = flag;
		return this;
	}

	public String getKey() {
		return key;
	}

	public IntentKV setKey(String key) {
		this.key = key;
		return this;
	}

	public Object getValue() {
		return value;
	}

	public IntentKV setValue(Object value) {
		this.value = value;
		return this;
	}

	public static IntentKV key(String key) {
		return new IntentKV().setKey(key);
	}

	public static IntentKV flag(int flag) {
		return new IntentKV().addFlag(flag);
	}

	public static IntentKV set(Object obj) {
		return new IntentKV().setKey(defaultKey).setValue(obj);
	}

	public static <T> T get(Activity context) {
		return get(context, null);
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Activity context, String key) {
		// Returns null when the intent has no extras or no extra matches the key; because the cast
		// is unchecked, a wrong T fails at the caller's assignment with ClassCastException.
		Bundle bundle = context.getIntent().getExtras();
		if (bundle == null) {
			return null;
		}
		Set<String> ks = bundle.keySet();
		if (key == null) {
			key = defaultKey;
		}
		for (String k : ks) {
			if (k.equals(key)) {
				return (T) bundle.get(k);
			}
		}
		return null;
	}
}
