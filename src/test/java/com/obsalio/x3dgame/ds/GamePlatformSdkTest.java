/*
 * Starts MainActivity, which hands a GamePlatformSdk to PlatformHelper.sdk, then calls its _Qd
 * methods as the game engine would. Each test reads what DsSdk recorded (calls, submittedTypes,
 * submittedData, lastPay) and what PlatformHelper received (loginResults, relogins). launch()
 * first resets static state that outlives each test in the same JVM: has_login by reflection,
 * DsSdk by reset() and loginResults by clear(). report() and pay() fix every argument but the role
 * level and role info. The role info is split on "_": its first part becomes the role create time
 * and its third the power.
 */
package com.obsalio.x3dgame.ds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ds.game.sdk.DsPayParams;
import com.ds.gamesdk.DsSdk;
import com.xzg.x3dgame.lib.IQdSDKAbstract;
import com.xzg.x3dgame.lib.PlatformHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;

/**
 * The engine drives GamePlatformSdk, which MainActivity registers, against the SDK
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlatformSdkTest {

    private DsSdk sdk;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private IQdSDKAbstract game;

    @Before
    public void launch() throws Exception {
        // has_login is static and outlives each launch, as on a device between sessions.
        Field hasLogin = GamePlatformSdk.class.getDeclaredField("has_login");
        hasLogin.setAccessible(true);
        // has_login is a static field, so the receiver is null.
        hasLogin.setBoolean(null, false);
        // Runs before the activity is built so its startup calls land in the new instance.
        sdk = DsSdk.reset();
        PlatformHelper.loginResults.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        game = PlatformHelper.sdk;
    }

    private void report(int roleLevel, String roleInfo) {
        game._QdsetUserInfo(1, 3, 42, "user", "0", "S3", "Hero", roleLevel, roleInfo);
    }

    private void pay() {
        game._QdopenPay("p1", 60, 6, 0, 3, 42, "", "", "S3", "Gems", 0f, "Hero", "chan", "", "", "");
    }

    @Test
    public void loginHandsEachAccountToTheEngine() {
        sdk.setAccount(1001, "tk-a");
        // Each login hands the engine the account set just before it, as a uid/token pair.
        game._QdopenLogin();
        sdk.setAccount(2002, "tk-b");
        game._QdopenLogin();

        assertEquals(2, PlatformHelper.loginResults.size());
        assertArrayEquals(new String[]{"uid", "1001", "token", "tk-a"}, PlatformHelper.loginResults.get(0));
        assertArrayEquals(new String[]{"uid", "2002", "token", "tk-b"}, PlatformHelper.loginResults.get(1));
    }

    @Test
    public void payBuildsParamsFromItsArgumentsAndTheLastRoleReport() {
        pay();
        // With no role report yet, the role level is 0.
        assertEquals(0, sdk.lastPay.getRoleLevel());

        report(7, "1700_x_5200");
        pay();
        DsPayParams pay = sdk.lastPay;
        assertEquals(1, pay.getBuyNum());
        assertEquals(100, pay.getCoinNum());
        assertEquals(6f, pay.getPrice(), 0f);
        assertEquals("p1", pay.getProductId());
        assertEquals("Gems", pay.getProductName());
        // The description is the amount 60 followed by the product name.
        assertEquals("60Gems", pay.getProductDesc());
        assertEquals("chan", pay.getExtension());
        // Role level 7 comes from the last role report, not from pay's arguments.
        assertEquals(7, pay.getRoleLevel());
        assertEquals("42", pay.getRoleId());
        assertEquals("3", pay.getServerId());
        assertEquals("1", pay.getVip());
        // The SDK answers this pay with fail, which shows in the log under tag "pay".
        assertTrue(ShadowLog.getLogsForTag("pay").stream().anyMatch(l -> l.msg.equals("onPayResult:fail")));
    }

    @Test
    public void firstRoleReportAtLevelOneSubmitsOneTwoThreeThenFour() {
        report(1, "1700_x_5200");
        // A first report at level 1 submits types 1, 2 and 3; the second report adds only 4.
        assertEquals(Arrays.asList(1, 2, 3), sdk.submittedTypes);
        assertEquals(1700L, sdk.submittedData.get(0).getRoleCreateTime());
        assertEquals(5200L, sdk.submittedData.get(0).getPower());

        report(1, "1700_x_5200");
        assertEquals(Arrays.asList(1, 2, 3, 4), sdk.submittedTypes);
    }

    @Test
    public void firstRoleReportAtAnotherLevelSubmitsOneThree() {
        report(5, "1700_x_5200");
        // Type 2 comes only with a first report at level 1.
        assertEquals(Arrays.asList(1, 3), sdk.submittedTypes);
    }

    @Test
    public void shortRoleInfoThrowsBeforeAnythingIsCachedOrSent() {
        try {
            // The split gives one part, so reading the third part throws before anything is
            // submitted or cached; the pay that follows still has level 0.
            report(9, "1700");
            fail("a roleInfo with one part must throw");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        assertTrue(sdk.submittedTypes.isEmpty());
        pay();
        assertEquals(0, sdk.lastPay.getRoleLevel());
    }

    @Test
    public void logoutAsksTheEngineToReloginAndTheNextReportIsAFirstOne() {
        report(5, "1700_x_5200");
        int relogins = PlatformHelper.relogins;
        game._Qdlogout("ds");
        // Logout asks the engine to log in again and clears the first-report state.
        assertEquals(relogins + 1, PlatformHelper.relogins);

        sdk.submittedTypes.clear();
        report(5, "1700_x_5200");
        assertEquals(Arrays.asList(1, 3), sdk.submittedTypes);
    }

    /** Presses back with System.exit trapped; true when the game tried to end the process. */
    private boolean pressBack() {
        // checkPermission allows everything, so setSecurityManager(null) in finally succeeds.
        // checkExit throws, so System.exit becomes a SecurityException caught below.
        SecurityManager trap = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(trap);
        try {
            activity.onBackPressed();
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void quitWithNoRoleSubmitsTheDefaultRecordAndEndsTheGame() {
        // Choice 34 ends the game: it submits type 5 with the cached role record, or with a
        // default record whose role id is null when none was reported, and finishes the activity.
        sdk.setExitChoice(34);
        assertTrue(pressBack());
        assertEquals(Arrays.asList(5), sdk.submittedTypes);
        assertNull(sdk.submittedData.get(0).getRoleID());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitAfterARoleReportSubmitsTheCachedRecord() {
        report(5, "1700_x_5200");
        sdk.setExitChoice(34);
        assertTrue(pressBack());
        assertEquals(Integer.valueOf(5), sdk.submittedTypes.get(sdk.submittedTypes.size() - 1));
        assertEquals("42", sdk.submittedData.get(sdk.submittedData.size() - 1).getRoleID());
    }

    @Test
    public void anotherExitAnswerLeavesTheGameRunning() {
        // Choice 33 still reaches the SDK's exit but submits nothing and leaves the activity
        // running.
        sdk.setExitChoice(33);
        assertFalse(pressBack());
        assertTrue(sdk.calls.contains("exit"));
        assertTrue(sdk.submittedTypes.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        controller.windowFocusChanged(true);
        activity.onConfigurationChanged(new Configuration());
        controller.saveInstanceState(new Bundle());
        activity.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{0});
        activity.onActivityResult(1, 2, new Intent());
        controller.newIntent(new Intent());
        controller.pause().stop().restart().destroy();

        List<String> expected = Arrays.asList("onStart", "onResume", "onWindowFocusChanged",
                "onConfigurationChanged", "onSaveInstanceState", "onRequestPermissionsResult",
                "onActivityResult", "onNewIntent", "onPause", "onStop", "onRestart", "onDestroy");
        // containsAll ignores order and any extra calls.
        assertTrue(sdk.calls.toString(), sdk.calls.containsAll(expected));
    }
}
