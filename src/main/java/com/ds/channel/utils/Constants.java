/*
 * Reads key/value settings from a properties file in the app's assets and offers lookups on it;
 * the string constants are key names used in that file. Every lookup method reloads and reparses
 * the file on each call, with nothing cached between calls.
 */
package com.ds.channel.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Constants {

	public static final String KEY3 = "KEY3";
	public static final String APP_ID = "KEY1";
	public static final String APP_KEY = "KEY2";
	public static final String PRIVACY = "PRIVACY";
	public static final String SERVICES = "SERVICES";
	public static final String KF_QQ = "KeFu";
	public static final String isDebug = "isDebug";

	public static Map<String, String> getAssetPropConfig(Context context) {
		return getAssetPropConfig(context, "ds_config.properties");
	}

	/**
	 * Keys and values are trimmed before they are stored. Any exception, such as a missing asset,
	 * is caught and logged only when Log debugging is on, and the empty map is returned, so a
	 * missing file looks the same as missing keys.
	 */
	public static Map<String, String> getAssetPropConfig(Context context, String fileName) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			Properties props = new Properties();
			props.load(context.getAssets().open(fileName));
			// the first entry for a trimmed key wins
			for (Map.Entry<Object, Object> et : props.entrySet()) {
				String key = et.getKey().toString().trim();
				String value = et.getValue().toString().trim();
				if (!map.containsKey(key)) {
					map.put(key, value);
				}
			}
			return map;
		} catch (Exception e) {
			Log.i("ddy","have not properties " + fileName);
		}
		return map;

	}
	public static String getKfQQ(Context context) {
		Map<String, String> map = getAssetPropConfig(context);
		String kfQQ = map.get(KF_QQ);
		// A missing or empty entry falls back to the fixed default string below.
		if(kfQQ==null|| kfQQ.equals("")) {
			return "123456789";
		}else
		return kfQQ;
	}


	public static String getConfig(Context context, String key) {
		
		return getAssetPropConfig(context).get(key);
	}

	/**
	 * 判断是否能进行debug
	 * @param context
	 * @return
	 */
	public static boolean isIsDebug(Context context) {

		// Only the exact value 1 after trimming enables debug: isDebug=1 gives true, while
		// isDebug=true or a missing file gives false.
		String value = getAssetPropConfig(context).get(isDebug);
		return value!=null && value.equals("1");
	}

}
