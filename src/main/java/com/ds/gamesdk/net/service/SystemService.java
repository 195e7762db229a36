/*
 * Singleton that posts one log line as a form body through the inherited request method.
 */
package com.ds.gamesdk.net.service;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SystemService extends BaseService {

	private static final SystemService instance = new SystemService();

	public static SystemService getInstance() {
		return instance;
	}

	/**
	 * 把一行日志同步上传到日志服务器
	 */
	public void upInfoToServer(String tag, String msg) {
		try {
			// Both values are URL-encoded, so an & or = inside a message does not split the body;
			// msg a&b is sent as msg=a%26b.
			callHttpRequestAndResponse(LOG_URL, "utf8",
					"tag=" + URLEncoder.encode(tag, "utf8") + "&msg=" + URLEncoder.encode(msg, "utf8"), HttpMethod.POST);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
