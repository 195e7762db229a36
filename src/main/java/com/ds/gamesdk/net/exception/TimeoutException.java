package com.ds.gamesdk.net.exception;

/**
 * Checked exception whose message is always the same fixed timeout text.
 */
public class TimeoutException extends Exception {

	public TimeoutException() {
		super("请求超时");
	}
}
