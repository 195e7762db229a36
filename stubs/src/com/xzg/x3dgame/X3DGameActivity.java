/*
 * Stand-in for the X3DGame engine's activity (the host program, not part of this project).
 * As the engine does, it hands its lifecycle to the adapter registered with PlatformHelper and
 * asks that adapter before quitting on back.
 */
package com.xzg.x3dgame;

import android.app.Activity;
import android.content.Intent;

import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.PlatformHelper;

public class X3DGameActivity extends Activity {

    private static IQdSDKAbstract adapter() {
        return PlatformHelper.sdk;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (adapter() != null) adapter()._QdonStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter() != null) adapter()._QdonResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter() != null) adapter()._QdonPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adapter() != null) adapter()._QdonStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (adapter() != null) adapter()._QdonRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter() != null) adapter()._QdonDestory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter() != null) adapter()._QdonActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (adapter() != null) adapter()._QdonNewIntent(intent);
    }

    /**
     * The engine quits through the channel's exit prompt when the adapter asks for it.
     */
    @Override
    public void onBackPressed() {
        if (adapter() != null && adapter()._QdisSdkQuit()) {
            adapter()._QddoSdkQuit(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
