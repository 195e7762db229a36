/*
 * Entry activity for the game. onCreate locks the SDK to portrait, then builds GamePlatformSdk,
 * which initializes DsSdk, and registers it with PlatformHelper. The remaining overrides call the
 * superclass first, then pass state, permission, focus and configuration events to DsSdk.
 */
package com.obsalio.x3dgame.ds;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ds.gamesdk.DsSdk;
import com.xzg.x3dgame.X3DGameActivity;
import com.xzg.x3dgame.lib.PlatformHelper;

public class MainActivity extends X3DGameActivity {

    private Context mContext = null;

    /// 系统初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before GamePlatformSdk is built, so the orientation is already in place when initSDK
        // runs.
        DsSdk.getInstance().setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PlatformHelper.init(new GamePlatformSdk(this, savedInstanceState), this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DsSdk.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DsSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * This and onNewIntent only call super; nothing is passed to DsSdk directly here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DsSdk.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DsSdk.getInstance().onConfigurationChanged(newConfig);
    }
}
