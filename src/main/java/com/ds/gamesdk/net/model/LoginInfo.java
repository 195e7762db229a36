/*
 * An account id and name pair with no accessors, so only reflection can read or write them.
 */
package com.ds.gamesdk.net.model;

public class LoginInfo {
	private String uid;
	private String uname;
}
