/*
 * Has private fields and no accessors, so only reflection-based readers such as Gson can fill
 * them.
 */
package com.ds.gamesdk.net.model;

/**
 * 注册返回：注册成功的账号
 */
public class RegisterModel {
	private int ret;
	private String uid;
	private String uname;
}
