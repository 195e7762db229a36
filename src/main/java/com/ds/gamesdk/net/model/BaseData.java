/*
 * Has private fields and no accessors; subclasses such as LoginReturn inherit ret and msg.
 */
package com.ds.gamesdk.net.model;

/**
 * 服务器通用返回：ret 为结果码，msg 为说明
 */
public class BaseData {
	private int ret;
	private String msg;
}
