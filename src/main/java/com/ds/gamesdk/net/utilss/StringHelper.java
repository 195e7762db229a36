/*
 * Returns true for null, empty or whitespace-only text; " a " is not blank.
 */
package com.ds.gamesdk.net.utilss;

public class StringHelper {

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
