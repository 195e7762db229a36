/*
 * Reads and clears the crash log that is kept in the sdk preferences file through SPUtils.
 */
package com.ds.gamesdk.utils;

import android.content.Context;

/**
 * 崩溃日志：保存在 SPUtils 的 ERRORLOG 中，发生时间在 ERRORLOGTIME 中
 */
public class CrashHandlerInfoUtils {

	public static final String ERRORLOG = "ERRORLOG";

	/**
	 * 返回保存的崩溃日志，没有时返回空串
	 */
	public static String getCrashHandlerInfo(Context context) {
		return SPUtils.get(context, ERRORLOG, "").toString();
	}

	public static void delCrashHandlerInfo(Context context) {
		// Both keys are removed in one edit, so the log and its time disappear together.
		SPUtils.prefs(context).edit().remove(ERRORLOG).remove("ERRORLOGTIME").apply();
	}
}
