/*
 * Forwards a tagged debug message to the channel Log.
 */
package com.ds.gamesdk.net.utilss;

import com.ds.channel.utils.Log;

public class RuntimeContext {

	/**
	 * 调试信息，只在 Log.setDebug(true) 后输出
	 */
	public static void writeDebugMsg(String tag, String msg) {
		Log.d(tag, msg);
	}
}
