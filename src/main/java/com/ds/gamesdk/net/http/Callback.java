/*
 * Typed callback whose class token lets HttpUtils choose the JSON target.
 */
package com.ds.gamesdk.net.http;

/**
 * HttpUtils 的结果回调，在主线程执行：返回内容解析为 clazz 后交给 onNext，失败交给 onError
 */
public abstract class Callback<T> {

	/**
	 * HttpUtils parses into this class and casts to T, so it must match T.
	 */
	final Class<T> clazz;

	public Callback(Class<T> clazz) {
		this.clazz = clazz;
	}

	protected abstract void onNext(T t);

	protected abstract void onError(int ret, String msg);
}
