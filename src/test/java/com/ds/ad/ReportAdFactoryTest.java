package com.ds.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;

import com.ds.ad.standin.AdPlatformReport;
import com.ds.game.sdk.DsPayParams;
import com.ds.game.sdk.DsUserExtraData;
import com.ds.gamesdk.net.model.LoginReturn;
import com.ds.gamesdk.utils.CrashHandlerInfoUtils;
import com.ds.gamesdk.utils.SPUtils;
import com.ds.standin.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The configured ad-channel class gets each call; a stored crash log is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ReportAdFactoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * getDefault returns one shared factory, so its state carries over between tests unless it is
     * reset.
     */
    private final ReportAdFactory factory = ReportAdFactory.getDefault();

    @Before
    @After
    public void serverUpAndNoAdapter() throws Exception {
        PlatformServer.start(System.getProperty("platform.serverKeystore"), System.getProperty("platform.tlsPass"));
        Field adapter = ReportAdFactory.class.getDeclaredField("mReportAdapter");
        adapter.setAccessible(true);
        adapter.set(null, null);
        AdPlatformReport.instance = null;
    }

    /**
     * commit writes synchronously, so the log and its time are stored before initLogReport reads
     * them; the same preferences are returned for checks later.
     */
    private SharedPreferences storeCrashLog(String log) {
        SharedPreferences prefs = app.getSharedPreferences(SPUtils.FILE_NAME, 0);
        prefs.edit().putString(CrashHandlerInfoUtils.ERRORLOG, log).putString("ERRORLOGTIME", "2026-01-02 03:04:05").commit();
        return prefs;
    }

    /** initLogReport, then waits for its answer to be handed to the main thread and runs it. */
    private void initLogReportAndRunTheAnswer() throws InterruptedException {
        // Draining the looper first means the isIdle check below waits only for work queued by
        // this upload.
        shadowOf(Looper.getMainLooper()).idle();
        factory.initLogReport(app);
        // Polls every 20 ms for up to 20 s until the worker posts its answer; on timeout the test
        // continues, and its assertions fail instead of hanging.
        for (long end = System.currentTimeMillis() + 20000; shadowOf(Looper.getMainLooper()).isIdle()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // Runs the posted answer, which is where the stored log is deleted or kept.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConfiguredClassReceivesEveryForwardedCall() {
        // Attaching the base context is the step that reads the config and creates the channel
        // object; afterwards the factory forwards to that object.
        factory.applicationAttachBaseContext(app);
        AdPlatformReport ad = AdPlatformReport.instance;
        assertNotNull(ad);

        LoginReturn account = new LoginReturn();
        DsPayParams order = new DsPayParams();
        DsUserExtraData role = new DsUserExtraData();
        Intent intent = new Intent("next");
        Configuration config = new Configuration();
        Bundle state = new Bundle();
        String[] permissions = {"android.permission.CAMERA"};
        int[] grants = {0};
        factory.applicationOnCreate(app);
        factory.onRegisterSuccReport(account);
        factory.onRegisterErrorReport(3, "name taken");
        factory.onLoginReport(account);
        factory.onGetOrder(order);
        factory.onPayReport(order, true);
        factory.onSubmitExtendDataReport(role);
        factory.onResumeReport();
        factory.onPauseReport();
        factory.onNewIntentReport(intent);
        factory.onStopReport();
        factory.onRestartReport();
        factory.onDestroyReport();
        factory.onConfigurationChangedReport(config);
        factory.onSaveInstanceStateReport(state);
        factory.onRequestPermissionsResult(5, permissions, grants);
        assertEquals("ad-standin", factory.getTagFormChannel(app));
        factory.exitApp();

        // The factory renames some calls on the way, e.g. onRegisterSuccReport arrives as
        // onRegisterReport and onGetOrder as onOrderReport.
        List<List<Object>> expected = Arrays.asList(
                Arrays.asList("applicationOnCreate", app),
                Arrays.asList("onRegisterReport", account),
                Arrays.asList("onRegisterErrorReport", 3, "name taken"),
                Arrays.asList("onLoginReport", account),
                Arrays.asList("onOrderReport", order),
                Arrays.asList("onPayReport", order, true),
                Arrays.asList("onSubmitExtendDataReport", role),
                Arrays.asList("onResumeReport"),
                Arrays.asList("onPauseReport"),
                Arrays.asList("onNewIntentReport", intent),
                Arrays.asList("onStopReport"),
                Arrays.asList("onRestartReport"),
                Arrays.asList("onDestroyReport"),
                Arrays.asList("onConfigurationChangedReport", config),
                Arrays.asList("onSaveInstanceStateReport", state),
                Arrays.asList("onRequestPermissionsResult", 5, permissions, grants),
                Arrays.asList("getTagFormChannel", app),
                Arrays.asList("exitApp"));
        // List.equals compares element by element; arrays, Intent and Bundle compare by identity,
        // so the factory must pass on the very objects it was given.
        assertEquals(expected, ad.received);
    }

    @Test
    public void aStoredCrashLogIsPostedAndDeletedAfterItsAnswer() throws Exception {
        factory.applicationAttachBaseContext(app);
        // A nanoTime suffix makes the log unique, so requests captured in earlier tests cannot
        // match it.
        String log = "java.lang.IllegalStateException: posted " + System.nanoTime();
        SharedPreferences prefs = storeCrashLog(log);

        initLogReportAndRunTheAnswer();

        Map<String, String> sent = null;
        // Keeps the last request whose msg equals this log.
        for (Map<String, String> request : PlatformServer.requests) {
            sent = log.equals(request.get("msg")) ? request : sent;
        }
        assertNotNull(sent);
        assertEquals("/mpsw/sdkErrorLog.php", sent.get("path"));
        // Checks three fields of the request in one assertion; appid matches the APP_ID that
        // ConstantsAndLogTest reads from the shipped config.
        assertEquals("3 100 2026-01-02 03:04:05", sent.get("type") + " " + sent.get("appid") + " " + sent.get("error_time"));
        // Both keys are gone only after the answer has run on the main thread.
        assertFalse(prefs.contains(CrashHandlerInfoUtils.ERRORLOG));
        assertFalse(prefs.contains("ERRORLOGTIME"));
        assertEquals(Arrays.asList("initLogReport", app), AdPlatformReport.instance.received.get(0));
    }

    @Test
    public void aCrashLogStaysWhenItsUploadFails() throws Exception {
        // With the server down, the request fails before any answer, which takes the error path.
        PlatformServer.stop();
        String log = "java.lang.IllegalStateException: kept " + System.nanoTime();
        SharedPreferences prefs = storeCrashLog(log);

        initLogReportAndRunTheAnswer();

        assertEquals(log, prefs.getString(CrashHandlerInfoUtils.ERRORLOG, null));
        assertTrue(prefs.contains("ERRORLOGTIME"));
    }

    @Test
    public void withoutAConfigNoClassIsMadeAndTheCallsDoNothing() {
        // Serving the system's assets hides the app's ad config file, so the factory finds no
        // channel to create.
        ContextWrapper noConfig = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        factory.applicationAttachBaseContext(noConfig);
        factory.applicationOnCreate(app);
        factory.onLoginReport(new LoginReturn());
        factory.exitApp();

        // No channel object was created, the forwarded calls went nowhere, and the tag falls back
        // to an empty string.
        assertNull(AdPlatformReport.instance);
        assertEquals("", factory.getTagFormChannel(app));
    }
}
