/*
 * Runs LoginService and PayService against PlatformServer, which setUp starts before every test.
 * The server appends the fields of each request it receives, with its "path" and "do", to the
 * static requests list, and lastRequest() reads back what the latest call sent. setUp also puts a
 * new RSA private key and a new UDID into the shared ApplicationContext that BaseService reads, so
 * each test starts with no account history for its device.
 */
package com.ds.gamesdk.net.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ds.gamesdk.net.context.ApplicationContext;
import com.ds.gamesdk.net.exception.NetworkException;
import com.ds.gamesdk.net.exception.TimeoutException;
import com.ds.gamesdk.net.model.LoginInfo;
import com.ds.gamesdk.net.net.HttpCallResult;
import com.ds.gamesdk.net.utilss.MD5;
import com.ds.standin.PlatformServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Account and pay calls against the server stand-in. Names carry a per-run id, so
 * no test depends on what another registered.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    /**
     * System.nanoTime written in base 36, so the suffix holds digits and lowercase letters; the
     * phone "139" + ID therefore holds letters too.
     */
    private static final String ID = Long.toString(System.nanoTime(), 36);
    private final LoginService login = new LoginService();
    private final PayService pay = new PayService();
    private PrivateKey key;

    @Before
    public void setUp() throws Exception {
        PlatformServer.start(System.getProperty("platform.serverKeystore"), System.getProperty("platform.tlsPass"));
        // encryptUDID reads this key and the UDID; the key and UDID test clears and replaces them.
        key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        ApplicationContext.shareContext().privateKey = key;
        ApplicationContext.shareContext().UDID = "device-" + System.nanoTime();
    }

    private static String json(Object model) {
        return new Gson().toJson(model);
    }

    private static Map<String, String> lastRequest() {
        // With no request recorded, the index -1 makes get throw.
        return PlatformServer.requests.get(PlatformServer.requests.size() - 1);
    }

    /** A call signed for an app: the key template filled with its appid, then the time. */
    private static void assertSignedFor(String appid, Map<String, String> sent) {
        // Recomputes the sign: for appid "5" the KEY template is formatted with "5" and the
        // request's own time value is appended. The MD5 of that string must equal the sent sign.
        assertEquals(MD5.getMD5String(String.format(BaseService.KEY, appid) + sent.get("time")), sent.get("sign"));
    }

    private static HashMap<String, String> channel() {
        // Map.of is immutable; copying it into a HashMap gives each call its own mutable map.
        return new HashMap<>(Map.of("appid", "17", "agent_id", "7", "placeid", "8", "cplaceid", "9", "adid", "10", "server_id", "11"));
    }

    @Test
    public void registrationsAreListedAsHistoryWithChannelFieldsOnlyForAppid17() throws Exception {
        // The UDID is new for this test, so no history exists yet and the call gives null rather
        // than an empty list.
        assertNull(login.getHistoryAccount("5", channel(), "1"));

        assertTrue(json(login.register("ra" + ID, "pw", channel())).contains("\"uname\":\"ra" + ID + "\""));
        assertTrue(json(login.register("rb" + ID, "pw", channel())).contains("\"uname\":\"rb" + ID + "\""));

        List<LoginInfo> for17 = login.getHistoryAccount("17", channel(), "1");
        Map<String, String> sent = lastRequest();
        // Appid "17" switches to do=autogetuuid and adds the five channel fields; other appids use
        // getuuid without them but list the same accounts.
        assertEquals("autogetuuid", sent.get("do"));
        assertEquals("7 8 9 10 11", sent.get("agent_id") + " " + sent.get("placeid") + " " + sent.get("cplaceid")
                + " " + sent.get("adid") + " " + sent.get("server_id"));
        assertEquals(2, for17.size());
        // The pattern also requires ra before rb, the order in which they were registered.
        assertTrue(json(for17).matches(".*\"uname\":\"ra" + ID + "\".*\"uname\":\"rb" + ID + "\".*"));

        List<LoginInfo> other = login.getHistoryAccount("5", channel(), "1");
        assertEquals("getuuid", lastRequest().get("do"));
        assertNull(lastRequest().get("agent_id"));
        assertEquals(json(for17), json(other));
    }

    @Test
    public void phoneCodeThenPhoneRegistration() throws Exception {
        String phone = "139" + ID;
        assertEquals(1, login.getRegisterVerificationCode("5", phone).getRet());
        // registerByPhone is not given the phone number, yet the answer's uname equals it.
        assertTrue(json(login.registerByPhone("5", "sess", "pw", "1234")).contains("\"uname\":\"" + phone + "\""));
    }

    @Test
    public void bindMailAndGameInfoUploadGiveTheErrorCodeForAnUnknownAccount() throws Exception {
        login.register("bm" + ID, "p+w&d%", channel());
        // A password with +, & and % arrives as the same string, so form values are encoded on the
        // way out.
        assertEquals("p+w&d%", lastRequest().get("pwd"));
        assertEquals(1, login.bindMail("5", "bm" + ID, "p+w&d%", "bm+x@mail.example"));
        assertEquals("bm+x@mail.example", lastRequest().get("email"));
        assertSignedFor("5", lastRequest());
        // Gives 1 for the account registered above and 2 for a name never registered.
        assertEquals(1, login.uploadGameInfo("bm" + ID, "5", "11"));
        assertEquals(2, login.uploadGameInfo("nobody" + ID, "5", "11"));
    }

    @Test
    public void alipayOrderStringOrNullWhenTheAnswerIsNotJson() throws Exception {
        assertEquals("orderid=ali" + ID + "&paymoney=6", pay.alipayUpload("5", "k", "11", "6", "u", "7", "c", "ali" + ID, "8"));
        // A pay money of "0" makes the answer something other than JSON, and alipayUpload then
        // returns null.
        assertNull(pay.alipayUpload("5", "k", "11", "0", "u", "7", "c", "alz" + ID, "8"));
    }

    @Test
    public void unionPayAndWechatOrdersAndTheirResult() throws Exception {
        // Compares the whole JSON, so the field order ret, orderid, paymoney matters too.
        assertEquals("{\"ret\":1,\"orderid\":\"up" + ID + "\",\"paymoney\":\"6\"}",
                json(pay.UpmpUpload("5", "k", "11", "6", "u", "7", "c", "up" + ID, "8")));
        assertEquals("{\"ret\":1,\"orderid\":\"wx" + ID + "\",\"paymoney\":\"3\"}",
                json(pay.wechatUpload("5", "k", "11", "3", "u", "7", "c", "wx" + ID, "8")));
        // Gives 1 for the order placed above and 0 for an unknown order id.
        assertEquals(1, pay.getPayResult("5", "wx" + ID));
        assertSignedFor("5", lastRequest());
        assertEquals(0, pay.getPayResult("5", "none" + ID));
    }

    @Test
    public void platformFlagsAndTheChargeFlagLogLines() {
        // Requests from earlier tests stay in the list, so only those after this index belong to
        // this call.
        int before = PlatformServer.requests.size();
        assertEquals("1", pay.getChargePlatformFlag("5", "android", "u", "7", "8"));
        List<String> logs = new ArrayList<>();
        for (Map<String, String> request : PlatformServer.requests.subList(before, PlatformServer.requests.size())) {
            if ("/mpsw/log.php".equals(request.get("path"))) {
                logs.add(request.get("msg"));
            }
        }
        assertEquals(2, logs.size());
        // getChargePlatformFlag sends two log lines to /mpsw/log.php: first the URL it calls, then
        // its result.
        assertTrue(logs.get(0).startsWith("getChargePlatformFlag url : " + BaseService.Login_Pay_Type));
        assertEquals("getChargePlatformFlag result : 1", logs.get(1));

        assertEquals("1", pay.getLoginPlatformFlag("5", "android", "7", "8"));
    }

    @Test
    public void encryptUdidNeedsAKeyAndAUdid() {
        ApplicationContext.shareContext().privateKey = null;
        assertEquals("私钥不能为空", assertThrows(IllegalArgumentException.class, BaseService::encryptUDID).getMessage());
        ApplicationContext.shareContext().privateKey = key;
        // The key is restored first because it is checked before the UDID; a UDID of only a space
        // is then rejected as empty.
        ApplicationContext.shareContext().UDID = " ";
        assertEquals("UDID不能为空", assertThrows(IllegalArgumentException.class, BaseService::encryptUDID).getMessage());
    }

    @Test
    public void non200StatesBecomeTimeoutOrNetworkExceptions() throws Exception {
        BaseService service = new BaseService();
        // 408 becomes TimeoutException, any other non-200 state becomes NetworkException, and 200
        // returns without throwing.
        assertThrows(TimeoutException.class, () -> service.transformsException(new HttpCallResult(408, "")));
        assertThrows(NetworkException.class, () -> service.transformsException(new HttpCallResult(500, "down")));
        service.transformsException(new HttpCallResult(200, "ok"));
    }
}
