/*
 * Checks the reports ReportBuilder sends, through an anonymous subclass whose sendToServer queues
 * each url and params pair and answers with an empty string. Reports may arrive from another
 * thread, so reports(n) polls with a timeout and keys each report by the URL part after
 * REPORT_URL. has() then looks for exact &name=value& fields. startToInit must come first, because
 * calls made before it send nothing. Each test drains init's two reports before its own, and the
 * heartbeat is stopped after every test.
 */
package com.ds.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.ds.game.sdk.DsPayParams;
import com.ds.game.sdk.DsUserExtraData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's caller subclasses ReportBuilder with its ids and a transport that records
 * what reaches sendToServer.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportBuilderTest {

    /**
     * A blocking queue lets the test thread wait for reports put there by whichever thread sends
     * them.
     */
    private final LinkedBlockingQueue<String[]> sent = new LinkedBlockingQueue<>();
    private final ReportBuilder builder = new ReportBuilder() {
        protected int getAgentId(Context c) { return 7; }
        protected int getSiteId(Context c) { return 8; }
        protected int getGameId(Context c) { return 9; }
        public String sendToServer(String url, String params) {
            sent.add(new String[]{url, params});
            return "";
        }
    };

    @After
    public void stopHeartbeat() {
        // Stops a heartbeat a test started so it does not keep ticking after the test ends.
        builder.ods_sdk_heart_beat(false);
    }

    private void init() {
        builder.startToInit(RuntimeEnvironment.getApplication(), 5, "oaid-1", "2.0");
    }

    /** The next n reports by report type (the URL after REPORT_URL), params closed with "&". */
    private Map<String, String> reports(int n) throws InterruptedException {
        Map<String, String> byType = new HashMap<>();
        for (int i = 0; i < n; i++) {
            // Waits up to five seconds per report; null means the report was not sent.
            String[] r = sent.poll(5, TimeUnit.SECONDS);
            assertNotNull("report " + (i + 1) + " of " + n + " not sent", r);
            assertTrue(r[0], r[0].startsWith(ReportService.REPORT_URL));
            // The appended "&" lets has() match the last field with the same &name=value& pattern
            // as the others.
            byType.put(r[0].substring(ReportService.REPORT_URL.length()), r[1] + "&");
        }
        return byType;
    }

    private String report(String type) throws InterruptedException {
        String params = reports(1).get(type);
        assertNotNull("no " + type, params);
        return params;
    }

    private static void has(String params, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            // For example, "uid","u1" gives "&uid=u1&", which a field "uid=u10" does not match.
            String field = "&" + pairs[i] + "=" + pairs[i + 1] + "&";
            assertTrue(params + " lacks " + field, params.contains(field));
        }
    }

    private static DsPayParams order(String product, float price) {
        DsPayParams p = new DsPayParams();
        p.setExtension("cp-" + product);
        p.setProductId(product);
        p.setProductName(product + "-name");
        p.setPrice(price);
        p.setServerId("s1");
        p.setRoleId("42");
        p.setVip("3");
        return p;
    }

    @Test
    public void initSendsDeviceActionTwoAndStepTenWithDeviceAndCallerFields() throws Exception {
        init();

        Map<String, String> r = reports(2);
        String device = r.get("ods_device_action_log");
        assertNotNull(r.toString(), device);
        has(device, "action_id", 2, "os", "android", "device_model", Build.MODEL, "oaid", "oaid-1",
                "moaid", "222b89f285c433efd48e76dfbbbebb0e", "sdk_version", "2.0",
                "agent_id", 7, "site_id", 8, "game_id", 9, "channel_id", 5);
        String step = r.get("ods_sdk_step_log");
        assertNotNull(r.toString(), step);
        // The init step report sends receive_time as 0.
        has(step, "sdk_action_id", 10, "receive_time", 0, "oaid", "oaid-1", "channel_id", 5);
    }

    @Test
    public void beforeInitNothingIsSentButAnActivationAskedIsSentByInit() throws Exception {
        builder.ods_device_action_log(1);
        builder.ods_device_action_log(2);
        builder.ods_uid_login_log("ann", "u1");
        builder.ods_sdk_step_log(30);
        builder.ods_sdk_heart_beat(true);
        builder.ods_pay_order_log(3, 11, order("p1", 6));
        builder.ods_game_behavior_log(new DsUserExtraData());
        // Half a second with nothing queued shows that none of these calls sent anything before
        // init.
        assertNull(sent.poll(500, TimeUnit.MILLISECONDS));

        init();
        Map<String, String> r = reports(2);
        // Of the device actions asked before init, the report sent carries action_id 1, not init's
        // usual 2.
        has(r.get("ods_device_action_log"), "action_id", 1);
        has(r.get("ods_sdk_step_log"), "sdk_action_id", 10);
    }

    @Test
    public void accountReportsCarryTheUserFields() throws Exception {
        init();
        reports(2);

        builder.ods_uid_login_log("ann", "u1");
        has(report("ods_uid_login_log"), "uid", "u1", "user_name", "ann", "game_id", 9);
        builder.ods_uid_reg_log("phone", "bob", "u2");
        String reg = report("ods_uid_reg_log");
        has(reg, "reg_type", "phone", "uid", "u2", "user_name", "bob");
        // A 1 followed by nine digits is a ten-digit Unix time in seconds, such as 1700000000.
        assertTrue(reg, reg.matches(".*&reg_time=1\\d{9}&.*"));
        builder.ods_uid_offline_log("cy", "u3");
        String offline = report("ods_uid_offline_log");
        has(offline, "uid", "u3", "user_name", "cy");
        assertTrue(offline, offline.matches(".*&logout_time=1\\d{9}&.*"));
        builder.ods_user_info_log("110101", "Li", "138");
        // uid u3 comes from the offline report just before, so later reports carry the uid of the
        // latest account report.
        has(report("ods_user_info_log"), "id_card", "110101", "true_name", "Li",
                "phone_number", "138", "uid", "u3");
        builder.ods_sdk_step_log(30);
        has(report("ods_sdk_step_log"), "sdk_action_id", 30, "uid", "u3");
    }

    @Test
    public void roleReportMapsGenderToRoleSex() throws Exception {
        init();
        reports(2);
        DsUserExtraData role = new DsUserExtraData();
        role.setDataType(3);
        role.setServerID("s9");
        role.setRoleName("hero");
        role.setRoleID("77");
        role.setRoleLevel("12");
        role.setMoneyNum("500");
        role.setPower(5200);
        role.setVip(2);
        // "男" gives role_sex 1, and the "无" set below gives 2.
        role.setGender("男");

        builder.ods_game_behavior_log(role);
        has(report("ods_game_behavior_log"), "action_id", 3, "server_id", "s9", "role_name", "hero",
                "role_sex", 1, "role_id", 77, "role_level", 12, "remain_currency", 500, "fight", 5200,
                "vip_level", 2, "oaid", "oaid-1", "channel_id", 5);
        role.setGender("无");
        builder.ods_game_behavior_log(role);
        has(report("ods_game_behavior_log"), "role_sex", 2, "role_id", 77);
    }

    @Test
    public void payOrderTakesNewOrderFieldsOnlyAtStatusElevenAndMinusOneKeepsPayWay() throws Exception {
        init();
        reports(2);

        builder.ods_pay_order_log(3, 11, order("p1", 6.5f));
        // Price 6.5 goes out as pay_money 6 with the fraction dropped, and the three-argument
        // overload sends remark_id 0.
        has(report("ods_pay_order_log"), "product_id", "p1", "cp_order_id", "cp-p1", "pay_money", 6,
                "pay_way_id", 3, "order_status_id", 11, "server_id", "s1", "role_id", 42, "vip_level", 3,
                "remark_id", 0, "channel_id", 5);
        // Pay way -1 keeps the earlier way 3, and status 2 keeps product p1 and money 6 from the
        // status-11 report, ignoring p2 and 30. The four-argument overload sends remark 7.
        builder.ods_pay_order_log(-1, 2, order("p2", 30), 7);
        has(report("ods_pay_order_log"), "product_id", "p1", "pay_money", 6, "pay_way_id", 3,
                "order_status_id", 2, "remark_id", 7);
        // Status 11 takes the new order's fields and replaces the kept ones.
        builder.ods_pay_order_log(4, 11, order("p3", 30));
        has(report("ods_pay_order_log"), "product_id", "p3", "product_name", "p3-name",
                "pay_money", 30, "pay_way_id", 4, "order_status_id", 11);
    }

    @Test
    public void heartbeatTicksAndStopSendsOfflineWithItsToken() throws Exception {
        init();
        reports(2);

        builder.ods_sdk_heart_beat(true);
        String tick = report("ods_sdk_heartbeat_log");
        // This test sends no login report, so uid goes as "0"; the token is the static
        // ReportBuilder.heartToken.
        has(tick, "heart_token", ReportBuilder.heartToken, "uid", "0", "channel_id", 5);
        assertTrue(tick, tick.matches(".*&heart_time=1\\d{9}&.*"));

        builder.ods_sdk_heart_beat(false);
        // Stopping sends one more heartbeat report with the same token and an offline_time.
        String stop = report("ods_sdk_heartbeat_log");
        has(stop, "heart_token", ReportBuilder.heartToken);
        assertTrue(stop, stop.matches(".*&offline_time=1\\d{9}&.*"));
    }
}
