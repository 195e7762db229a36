/*
 * Stand-in for the platform's sign-in and billing SDK (an outside service, not rebuilt here).
 * It answers plainly: login with the account a run set (none when none is set), pay unpaid (11)
 * unless a test's own call sets another answer, the exit prompt with the choice a run set. Every
 * call is recorded for a run to read, and each submitted data type as it was at the call.
 */
package com.ds.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ds.game.sdk.DsPayParams;
import com.ds.game.sdk.DsSDKCallBack;
import com.ds.game.sdk.DsUserExtraData;
import com.ds.game.sdk.verify.DsUser;
import com.ds.gamesdk.dialog.ExitDiglogFragment;

import java.util.ArrayList;
import java.util.List;

public class DsSdk {

    public static final int PAY_FAIL = 11;

    private static DsSdk instance = new DsSdk();

    public final List<String> calls = new ArrayList<>();
    public final List<Integer> submittedTypes = new ArrayList<>();
    public final List<DsUserExtraData> submittedData = new ArrayList<>();
    public int screenOrientation = -1;
    public DsPayParams lastPay;
    private DsSDKCallBack callBack;
    private DsUser account;
    private int payAnswer = PAY_FAIL;
    private int exitChoice;

    public static DsSdk getInstance() {
        return instance;
    }

    /** A fresh stand-in, for a run or test that starts over. */
    public static DsSdk reset() {
        instance = new DsSdk();
        return instance;
    }

    public void setAccount(int userId, String token) {
        account = new DsUser(userId, token);
    }

    public void setPayAnswer(int code) {
        payAnswer = code;
    }

    public void setExitChoice(int type) {
        exitChoice = type;
    }

    public void setScreenOrientation(int orientation) {
        calls.add("setScreenOrientation");
        screenOrientation = orientation;
    }

    public void initSDK(Activity activity, DsSDKCallBack callBack) {
        calls.add("initSDK");
        this.callBack = callBack;
        callBack.onInitResult(1);
    }

    public void login(Activity activity) {
        calls.add("login");
        if (account != null) {
            callBack.onLoginResult(account);
        }
    }

    public void pay(Activity activity, DsPayParams params) {
        calls.add("pay");
        lastPay = params;
        callBack.onPayResult(payAnswer);
    }

    public void logout(Activity activity) {
        calls.add("logout");
        account = null;
        callBack.onLogoutResult(1);
    }

    public void exit(Activity activity, ExitDiglogFragment.DsExitListener listener) {
        calls.add("exit");
        listener.exitSuccess(exitChoice);
    }

    public void submitExtendData(Activity activity, DsUserExtraData data) {
        calls.add("submitExtendData");
        submittedTypes.add(data.getDataType());
        submittedData.add(data);
    }

    public void onSaveInstanceState(Bundle outState) {
        calls.add("onSaveInstanceState");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        calls.add("onRequestPermissionsResult");
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        calls.add("onWindowFocusChanged");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        calls.add("onConfigurationChanged");
    }

    public void onStart() {
        calls.add("onStart");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onStop() {
        calls.add("onStop");
    }

    public void onRestart() {
        calls.add("onRestart");
    }

    public void onDestroy() {
        calls.add("onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent");
    }
}
