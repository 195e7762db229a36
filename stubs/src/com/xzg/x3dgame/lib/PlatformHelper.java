/*
 * Stand-in for the X3DGame engine's platform bridge (host program). It keeps what the channel
 * hands the engine, so a run can read it.
 */
package com.xzg.x3dgame.lib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PlatformHelper {

    public static IQdSDKAbstract sdk;
    public static Activity activity;
    public static final List<String[]> loginResults = new ArrayList<>();
    public static int relogins;

    public static void init(IQdSDKAbstract adapter, Activity gameActivity) {
        sdk = adapter;
        activity = gameActivity;
    }

    public static void loginResult(String[] result) {
        loginResults.add(result);
    }

    public static void relogin() {
        relogins++;
    }
}
