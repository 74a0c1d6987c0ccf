package com.talveren.server.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.talveren.server.network.http.HttpException;

import java.util.List;

/**
 * JSON to bean and back with one shared Gson; a reply that does not parse becomes an
 * HttpException with code PARSE_ERROR.
 */
public class JsonMananger {
	private static final Gson GSON = new Gson();

	public static <T> T jsonToBean(String json, Class<T> clazz) throws HttpException {
		try {
			return GSON.fromJson(json, clazz);
		} catch (JsonParseException | IllegalStateException e) {
			throw new HttpException(HttpException.PARSE_ERROR, e);
		}
	}

	public static <T> List<T> jsonToList(String json, Class<T> clazz) throws HttpException {
		try {
			return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
		} catch (JsonParseException | IllegalStateException e) {
			throw new HttpException(HttpException.PARSE_ERROR, e);
		}
	}

	public static String beanToJson(Object bean) throws HttpException {
		return GSON.toJson(bean);
	}
}
