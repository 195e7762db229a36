/*
 * Stand-in for the platform sign-in and billing SDK's callback type (outside service).
 */
package com.ds.game.sdk;

import com.ds.game.sdk.verify.DsUser;

public interface DsSDKCallBack {

    void onInitResult(int code);

    void onLoginResult(DsUser dsUser);

    /**
     * 10 paid, 11 failed, 33 cancelled.
     */
    void onPayResult(int code);

    void onLogoutResult(int code);

    void onAuthentication(int code, String customMsg);
}
