/*
 * Has private fields and no accessors, so only reflection-based readers such as Gson can fill
 * them.
 */
package com.ds.gamesdk.net.model;

/**
 * 下单返回：订单号与金额
 */
public class AlipayOrderResult {
	private int ret;
	private String orderid;
	private String paymoney;
}
