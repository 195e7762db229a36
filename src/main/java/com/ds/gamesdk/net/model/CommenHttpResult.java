package com.ds.gamesdk.net.model;

/**
 * Holds ret and error codes that have getters but no setters, so only reflection can set them.
 */
public class CommenHttpResult {
	private int ret;
	private int error;

	public int getRet() {
		return ret;
	}

	public int getError() {
		return error;
	}
}
