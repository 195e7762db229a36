/*
 * Stand-in for the X3DGame engine's log helper (host program).
 */
package com.xzg.x3dgame.lib;

import android.util.Log;

public class LogHelper {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
