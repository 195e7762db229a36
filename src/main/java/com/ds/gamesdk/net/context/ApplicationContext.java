/*
 * One process-wide instance holds a private key and a device id as public fields; shareContext
 * always returns that same object.
 */
package com.ds.gamesdk.net.context;

import java.security.PrivateKey;

/**
 * sdk 运行时上下文：加密设备id用的私钥和设备id，由 sdk 的调用方设置
 */
public class ApplicationContext {

	private static final ApplicationContext instance = new ApplicationContext();

	public PrivateKey privateKey;
	public String UDID;

	public static ApplicationContext shareContext() {
		return instance;
	}
}
