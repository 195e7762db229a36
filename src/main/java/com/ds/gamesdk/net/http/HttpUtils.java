/*
 * Form POST helper that returns at once. PostRequest collects URL-encoded pairs, and execute runs
 * HttpUtility on a new thread, then hands the outcome to the Callback on the main looper. A
 * non-200 status, or a body that cannot become the callback's class, goes to onError with the
 * status and the raw body; otherwise onNext gets the parsed object. Each execute starts its own
 * thread, and nothing cancels it.
 */
package com.ds.gamesdk.net.http;

import android.os.Handler;
import android.os.Looper;

import com.ds.gamesdk.net.net.HttpCallResult;
import com.ds.gamesdk.net.net.HttpUtility;
import com.ds.gamesdk.net.utilss.json.JsonUtility;
import com.ds.gamesdk.net.utilss.reflection.ReflectionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 异步表单 POST：HttpUtils.getInstance().post().url(u).addParams(k, v).build().execute(callback)
 */
public class HttpUtils {

	private static final HttpUtils instance = new HttpUtils();

	public static HttpUtils getInstance() {
		return instance;
	}

	public PostRequest post() {
		return new PostRequest();
	}

	public static class PostRequest {
		private String url;
		private final StringBuilder params = new StringBuilder();

		public PostRequest url(String url) {
			this.url = url;
			return this;
		}

		public PostRequest addParams(String key, String value) {
			try {
				// Only values are encoded, keys go in as given: addParams("a","x
				// y").addParams("b","1") gives a=x+y&b=1.
				params.append(params.length() == 0 ? "" : "&").append(key).append('=').append(URLEncoder.encode(value, "utf8"));
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
			return this;
		}

		public PostRequest build() {
			return this;
		}

		/**
		 * 在子线程请求，回调回到主线程
		 */
		public <T> void execute(final Callback<T> callback) {
			// The handler is bound to the main looper, so the answer always lands on the main
			// thread, whichever thread called execute.
			final Handler main = new Handler(Looper.getMainLooper());
			new Thread(new Runnable() {
				@Override
				public void run() {
					final HttpCallResult result = new HttpUtility().callHttpRequestAndResponse(url, "utf8", params.toString(), HttpUtility.HttpMethod.POST);
					main.post(new Runnable() {
						@Override
						public void run() {
							if (result.state != 200) {
								callback.onError(result.state, result.result);
								return;
							}
							T data;
							try {
								// A Gson parse error or a failed cast is a RuntimeException; it is
								// reported through onError with state 200.
								data = callback.clazz.cast(JsonUtility.createStrongObjectFromJSON(ReflectionUtils.discoverType(callback.clazz), result.result));
							} catch (RuntimeException e) {
								callback.onError(result.state, result.result);
								return;
							}
							callback.onNext(data);
						}
					});
				}
			}).start();
		}
	}
}
