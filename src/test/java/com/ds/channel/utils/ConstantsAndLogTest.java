/*
 * Robolectric tests of Constants reading the packaged properties and of Log's static debug switch,
 * checked through the entries that ShadowLog captures.
 */
package com.ds.channel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** Channel config from the shipped ds_config.properties, and the debug-gated Log. */
@RunWith(RobolectricTestRunner.class)
public class ConstantsAndLogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The debug flag is static, so it is switched off after every test to keep later tests quiet.
     */
    @After
    public void debugOff() {
        Log.setDebug(false);
    }

    @Test
    public void shippedConfigGivesItsValuesKeFuFallbackAndDebugOff() {
        // Each expected value comes from the properties file packaged with the tests.
        assertEquals("100", Constants.getConfig(context, Constants.APP_ID));
        assertEquals("ds_app_key", Constants.getConfig(context, Constants.APP_KEY));
        assertEquals("ds_key3", Constants.getConfig(context, Constants.KEY3));
        assertEquals("https://jsapi.host.example/html/privacy.html", Constants.getConfig(context, Constants.PRIVACY));
        assertEquals("https://jsapi.host.example/html/user_agreement.html", Constants.getConfig(context, Constants.SERVICES));
        assertEquals("123456789", Constants.getKfQQ(context));
        // The shipped config leaves debug off.
        assertFalse(Constants.isIsDebug(context));
    }

    @Test
    public void logPrintsOnlyAfterSetDebugTrue() {
        // a missing file gives an empty map, and its notice goes through Log
        assertTrue(Constants.getAssetPropConfig(context, "no_such.properties").isEmpty());
        logEveryLevel();
        // With debug off, no entry carries the test's messages or the missing-file tag.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.startsWith("m") || l.tag.equals("ddy")));

        Log.setDebug(true);
        Constants.getAssetPropConfig(context, "no_such.properties");
        logEveryLevel();
        // The missing-file notice is logged under tag ddy and names the file.
        assertEquals("have not properties no_such.properties", ShadowLog.getLogsForTag("ddy").get(0).msg);
        List<String> lines = ShadowLog.getLogs().stream().map(l -> l.tag + " " + l.msg).collect(Collectors.toList());
        // The one-argument form uses a fixed default tag; each of the five levels logs once,
        // giving 5.
        assertEquals(5, Collections.frequency(lines, "ThirdSdkFlatform m"));
        assertEquals(5, Collections.frequency(lines, "t m"));
        // The three-argument form appends a colon and the throwable's toString to the message.
        assertEquals(5, Collections.frequency(lines, "t m:java.lang.IllegalStateException: x"));
    }

    private static void logEveryLevel() {
        Exception x = new IllegalStateException("x");
        Log.d("m"); Log.d("t", "m"); Log.d("t", "m", x);
        Log.e("m"); Log.e("t", "m"); Log.e("t", "m", x);
        Log.i("m"); Log.i("t", "m"); Log.i("t", "m", x);
        Log.v("m"); Log.v("t", "m"); Log.v("t", "m", x);
        Log.w("m"); Log.w("t", "m"); Log.w("t", "m", x);
    }
}
