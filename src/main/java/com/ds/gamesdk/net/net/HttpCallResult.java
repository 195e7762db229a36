/*
 * Mutable status-and-body pair. HttpUtils treats every state other than 200 as a failure.
 */
package com.ds.gamesdk.net.net;

/**
 * HTTP 请求结果：state 为状态码（超时为 408，连不上为 -1），result 为返回内容
 */
public class HttpCallResult {
	public int state;
	public String result;

	public HttpCallResult(int state, String result) {
		this.state = state;
		this.result = result;
	}
}
