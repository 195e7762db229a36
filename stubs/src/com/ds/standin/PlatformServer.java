/*
 * Stand-in for the platform's account, pay, log and crash-log servers (outside services, not
 * rebuilt here): one small HTTPS server answering each path and "do=" that the SDK sends, from
 * what it is sent. The code's host names reach it only through JVM settings (a hosts file given
 * by -Djdk.net.hosts.file and a trust store holding its certificate).
 * Run alone: java com.ds.standin.PlatformServer <server.p12> <password>; tests call start/stop.
 */
package com.ds.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlatformServer {

    /** Every request received: its path under "path", then its form fields. */
    public static final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    private static HttpsServer server;
    /** Accounts: uname -> {uid, uname, pwd, uuid}. */
    private static final Map<String, String[]> accounts = new LinkedHashMap<>();
    private static final Map<String, String> phoneByUuid = new HashMap<>();
    private static final Set<String> orders = new HashSet<>();

    public static void main(String[] args) throws Exception {
        start(args[0], args[1]);
        System.out.println("platform server stand-in on port 443");
    }

    public static synchronized void start(String keystore, String password) throws Exception {
        if (server != null) {
            return;
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        // A Conscrypt provider placed first (as under Robolectric) must be out of the way while
        // the JDK's TLS classes first initialise, or they fail for the life of the JVM.
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider("Conscrypt");
        }
        ssl.createSSLEngine();
        if (conscrypt != null) {
            Security.insertProviderAt(conscrypt, 1);
        }
        server = HttpsServer.create(new InetSocketAddress(443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", PlatformServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        form.put("path", exchange.getRequestURI().getPath());
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        requests.add(form);
        String answer = answer(form);
        int status = answer == null ? 400 : 200;
        byte[] bytes = (answer == null ? "bad request" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a request, or null for a bad one (status 400). */
    private static String answer(Map<String, String> form) {
        String action = form.getOrDefault("do", "");
        switch (form.get("path") + "#" + action) {
            case "/mpsw/index.php#reg":
                return register(form.get("uname"), form.get("pwd"), form.get("uuid"));
            case "/mpsw/index.php#get_reg_phone_code":
                if (blank(form.get("phone"))) {
                    return "{\"ret\":0,\"error\":1}";
                }
                phoneByUuid.put(form.get("uuid"), form.get("phone"));
                return "{\"ret\":1,\"error\":0}";
            case "/mpsw/index.php#reg_phone":
                String phone = phoneByUuid.get(form.get("uuid"));
                return phone == null || blank(form.get("code")) ? "{\"ret\":0}" : register(phone, form.get("pwd"), form.get("uuid"));
            case "/mpsw/index.php#getuuid":
            case "/mpsw/index.php#autogetuuid":
                return history(form.get("uuid"));
            case "/mpsw/index.php#bindemail":
                String[] account = accounts.get(form.get("uname"));
                return account != null && account[2].equals(form.get("pwd")) && !blank(form.get("email")) ? "1" : "0";
            case "/mpsw/index.php#loginlog":
                return accounts.containsKey(form.get("uname")) ? "{\"ret\":1,\"error\":0}" : "{\"ret\":0,\"error\":2}";
            case "/mpsw/index.php#getorderresult":
                return orders.contains(form.get("orderid")) ? "1" : "0";
            case "/mpsw/pm.php#alipay_aop":
                if (!positive(form.get("paymoney"))) {
                    return "paymoney error";
                }
                orders.add(form.get("orderid"));
                return "{\"ret\":1,\"orderString\":\"orderid=" + form.get("orderid") + "&paymoney=" + form.get("paymoney") + "\"}";
            case "/mpsw/pm.php#unionpay":
            case "/mpsw/pm.php#wft_wx":
                if (!positive(form.get("paymoney"))) {
                    return null;
                }
                orders.add(form.get("ext"));
                return "{\"ret\":1,\"orderid\":\"" + form.get("ext") + "\",\"paymoney\":\"" + form.get("paymoney") + "\"}";
            case "/mpsw/lyZt.php#pay":
            case "/mpsw/lyZt.php#login":
                return md5(form.get("appid") + form.get("time") + form.get("platform")).equals(form.get("sign")) ? "1" : "0";
            case "/mpsw/log.php#":
                return "1";
            case "/mpsw/sdkErrorLog.php#":
                return "3".equals(form.get("type")) && !blank(form.get("msg")) ? "{\"ret\":1,\"msg\":\"ok\"}" : null;
            default:
                return null;
        }
    }

    private static String register(String uname, String pwd, String uuid) {
        if (blank(uname) || accounts.containsKey(uname)) {
            return "{\"ret\":0}";
        }
        String uid = String.valueOf(10000 + accounts.size());
        accounts.put(uname, new String[]{uid, uname, pwd, uuid});
        return "{\"ret\":1,\"uid\":\"" + uid + "\",\"uname\":\"" + uname + "\"}";
    }

    private static String history(String uuid) {
        StringBuilder data = new StringBuilder();
        for (String[] account : accounts.values()) {
            if (account[3].equals(uuid)) {
                data.append(data.length() == 0 ? "" : ",")
                        .append("{\"uid\":\"").append(account[0]).append("\",\"uname\":\"").append(account[1]).append("\"}");
            }
        }
        return data.length() == 0 ? "{\"ret\":0}" : "{\"ret\":1,\"data\":[" + data + "]}";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean positive(String amount) {
        try {
            return Double.parseDouble(amount) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
