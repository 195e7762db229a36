/*
 * Blocking HTTP client built on HttpURLConnection. It writes a form body that is already encoded,
 * reads the reply as text, and turns every I/O failure into an HttpCallResult instead of throwing.
 * The callers here run it off the main thread.
 */
package com.ds.gamesdk.net.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 同步 HTTP 请求，在子线程调用
 */
public class HttpUtility {

	public enum HttpMethod {
		POST
	}

	/**
	 * In milliseconds; this is the limit for connecting and again for each wait on a read.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * 以表单方式发送 params（已拼好的 k=v&k=v），按 encoding 读写
	 */
	public HttpCallResult callHttpRequestAndResponse(String url, String encoding, String params, HttpMethod method) {
		HttpURLConnection conn = null;
		try {
			// The cast requires an http or https URL.
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method.name());
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encoding);
			OutputStream out = conn.getOutputStream();
			out.write(params.getBytes(encoding));
			out.close();
			int state = conn.getResponseCode();
			// A status of 400 or above is read from the error stream, which can be null; in that
			// case the body is an empty string.
			InputStream in = state < 400 ? conn.getInputStream() : conn.getErrorStream();
			return new HttpCallResult(state, in == null ? "" : read(in, encoding));
		} catch (SocketTimeoutException e) {
			return new HttpCallResult(408, e.toString());
		} catch (IOException e) {
			// Any other I/O failure, such as a malformed URL or a refused connection, gives -1.
			return new HttpCallResult(-1, e.toString());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String read(InputStream in, String encoding) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// Decoding once, after all chunks are joined, keeps a multi-byte character intact even
		// when it is split across two 4096-byte reads.
		return bytes.toString(encoding);
	}
}
