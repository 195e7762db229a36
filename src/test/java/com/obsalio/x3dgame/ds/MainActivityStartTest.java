/*
 * Starts MainActivity on a freshly reset DsSdk and checks that startup sets portrait orientation
 * before initSDK. It also checks that the engine's PlatformHelper gets a GamePlatformSdk and the
 * activity itself; the printed lines show what each received.
 */
package com.obsalio.x3dgame.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.ds.gamesdk.DsSdk;
import com.xzg.x3dgame.lib.PlatformHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start, and the README's start command: launches MainActivity with the stand-ins and
 * prints what the engine and SDK stand-ins received.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startInitialisesTheSdkAndHandsTheAdapterToTheEngine() {
        // Reset first so the calls list holds only this startup and index 0 is its first call.
        DsSdk sdk = DsSdk.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("SDK stand-in calls: " + sdk.calls + ", orientation " + sdk.screenOrientation);
        System.out.println("engine stand-in: adapter " + PlatformHelper.sdk + ", activity " + PlatformHelper.activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, sdk.screenOrientation);
        assertEquals("setScreenOrientation", sdk.calls.get(0));
        assertEquals("initSDK", sdk.calls.get(1));
        assertTrue(PlatformHelper.sdk instanceof GamePlatformSdk);
        assertSame(activity, PlatformHelper.activity);
    }
}
