/*
 * Holds one compile-time constant, with no instances or state.
 */
package com.ds.gamesdk.net.status;

public class DsBaseInfo {
	/**
	 * 包类型，拼在红包页地址中，默认包为空串
	 */
	public static final String PACKAGE_TYPE = "";
}
