/*
 * Stand-in for the platform sign-in SDK's signed-in account (outside service).
 */
package com.ds.game.sdk.verify;

public class DsUser {

    private final int userID;
    private final String token;

    public DsUser(int userID, String token) {
        this.userID = userID;
        this.token = token;
    }

    public int getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }
}
