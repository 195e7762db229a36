/*
 * Reads an integer meta-data entry declared on the application in the manifest, and falls back to
 * 0 on any miss.
 */
package com.ds.game.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class DSHttpUtils {

    /**
     * 读取 AndroidManifest.xml 中 application 的 int 型 meta-data，没有时返回 0
     */
    public static int getIntFromMateData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for a missing key and also for an entry that is not an int,
            // e.g. android:value="abc".
            return info.metaData == null ? 0 : info.metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
