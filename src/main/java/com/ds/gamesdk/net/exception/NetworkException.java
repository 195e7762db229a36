package com.ds.gamesdk.net.exception;

/**
 * Checked exception that carries only a message, with no cause.
 */
public class NetworkException extends Exception {

	public NetworkException(String message) {
		super(message);
	}
}
