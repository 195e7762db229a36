/*
 * For a plain class, this returns the class itself as a Type.
 */
package com.ds.gamesdk.net.utilss.reflection;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ReflectionUtils {

	/**
	 * json 解析用的类型，带泛型的字段（如 List&lt;LoginInfo&gt;）一并保留
	 */
	public static Type discoverType(Class<?> clazz) {
		return TypeToken.get(clazz).getType();
	}
}
