/*
 * getData returns the stored list itself, which is null when the JSON omits data.
 */
package com.ds.gamesdk.net.model;

import java.util.List;

/**
 * 本设备历史登录过的账号
 */
public class HistoryLoginResult {
	private int ret;
	private List<LoginInfo> data;

	public List<LoginInfo> getData() {
		return data;
	}
}
