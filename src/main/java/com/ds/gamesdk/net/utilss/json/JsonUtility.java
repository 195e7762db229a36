/*
 * One shared Gson instance parses every response; Gson supports concurrent use, so no locking is
 * needed.
 */
package com.ds.gamesdk.net.utilss.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtility {

	private static final Gson GSON = new Gson();

	/**
	 * 把服务器返回的 json 转为 type 类型的对象
	 */
	public static Object createStrongObjectFromJSON(Type type, String json) {
		return GSON.fromJson(json, type);
	}
}
