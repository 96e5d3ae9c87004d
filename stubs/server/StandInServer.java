/*
 * Stand-in for the app's servers, which can't be had here: the shop and task API (account.applogin,
 * xypg.renwuapi.*), the version check (role/updatexls), the reading task (api/task/accountsv2), the
 * OD DSP (adplan/*, event/*) and the OSET tracking (track/event/*, error/log). It keeps users,
 * credits, orders, DSP plans and reading entries in memory, loaded from data.json beside it,
 * answers from them and records every request it receives.
 *
 * start() binds it on this machine and sets the JVM's proxy settings to it, so the app's named
 * hosts reach it with the code's URLs left as they are. https goes through the proxy's CONNECT
 * tunnel to a TLS side with a certificate for the app's https hosts (a key store made with the
 * JDK's keytool under target/), which start() makes this JVM trust.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    public static final String DATA_FILE = "stubs/server/data.json";
    /** The key store of the TLS side, made once (delete it when HTTPS_HOSTS changes); its certificate names them. */
    private static final String KEY_STORE = "target/stand-in-tls.p12";
    private static final String KEY_STORE_PASSWORD = "stand-in";
    /** The https hosts that the app calls through OkHttp. */
    private static final String[] HTTPS_HOSTS = {"mall-two.example", "store.example", "shop.example", "api.zzqb8.com"};

    private static StandInServer instance;

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnels;
    private final JsonObject data;
    private final Set<String> videoTokens = Collections.synchronizedSet(new HashSet<String>());
    private final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private StandInServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Unlike a real proxy, which forwards a request to the host named in its URL, this stub
        // answers every request that reaches this port through the http proxy settings itself.
        http.createContext("/", this::handle);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        https.start();
        tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                Socket client = tunnels.accept();
                daemon(() -> tunnel(client));
            }
        });
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException ignored) {
                // the connection has ended
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers the proxy's CONNECT, then joins the client to the TLS side, so TLS runs end to end. */
    private void tunnel(Socket client) throws IOException {
        // Unlike a real proxy, which connects to the host and port named in the CONNECT line, this
        // stub never reads that target: every tunnel goes to its own TLS side, whatever host the
        // client asked for.
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            // The CONNECT request up to its blank line, a byte at a time so that no TLS byte is taken.
            for (int last = 0; last != 0x0d0a0d0a; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last = last << 8 | b;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                in.transferTo(server.getOutputStream());
                server.shutdownOutput();
            });
            server.getInputStream().transferTo(client.getOutputStream());
        }
    }

    /** The TLS side's context, from the key store, which keytool makes when it is not there yet. */
    private static SSLContext tls() throws IOException {
        File file = new File(KEY_STORE);
        try {
            if (!file.exists()) {
                String names = "SAN=dns:" + String.join(",dns:", HTTPS_HOSTS);
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=" + HTTPS_HOSTS[0], "-ext", names, "-storetype", "PKCS12", "-keystore", KEY_STORE,
                        "-storepass", KEY_STORE_PASSWORD, "-keypass", KEY_STORE_PASSWORD).inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                keys.load(in, KEY_STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, KEY_STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Starts the server once per process, points the JVM's http and https proxies at it and trusts its TLS side. */
    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
            instance = new StandInServer(JsonParser.parseString(text).getAsJsonObject());
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(instance.http.getAddress().getPort()));
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(instance.tunnels.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", new File(KEY_STORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEY_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return instance;
    }

    public static StandInServer get() {
        return instance;
    }

    /** Every request received, oldest first: "path" plus its query, form or JSON fields. */
    public List<Map<String, String>> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void clearEvents() {
        events.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = params(exchange);
            String path = exchange.getRequestURI().getPath();
            Map<String, String> event = new LinkedHashMap<>();
            event.put("path", path);
            event.putAll(params);
            events.add(event);
            if (path.startsWith("/img/")) {
                reply(exchange, 200, "image/png", png());
                return;
            }
            reply(exchange, 200, "application/json", answer(path, params).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String answer(String path, Map<String, String> p) {
        String r = p.containsKey("r") ? p.get("r") : path;
        switch (r) {
            case "account.applogin": {
                JsonObject user = userWhere("mobile", p.get("mobile"));
                if (user == null || !user.get("pwd").getAsString().equals(p.get("pwd"))) {
                    return "{\"status\":\"0\",\"result\":\"用户名或密码错误\"}";
                }
                JsonObject result = user.deepCopy();
                result.remove("pwd");
                return "{\"status\":\"1\",\"result\":" + result + "}";
            }
            case "xypg.renwuapi.getuserinfo": {
                JsonObject user = userWhere("id", p.get("user_id"));
                if (user == null) {
                    return "{\"status\":0,\"result\":\"用户不存在\"}";
                }
                return "{\"status\":1,\"result\":{\"info\":{\"id\":\"" + user.get("id").getAsString()
                        + "\",\"credit3\":\"" + user.get("credit3").getAsString() + "\"}}}";
            }
            case "xypg.renwuapi.tijiaovideo": {
                if (!videoSignOk(p)) {
                    return "{\"status\":0,\"result\":\"签名错误\"}";
                }
                videoTokens.add(p.get("renwu_token"));
                return "{\"status\":1,\"result\":\"ok\"}";
            }
            case "xypg.renwuapi.endvideo": {
                if (!videoSignOk(p) || !videoTokens.remove(p.get("renwu_token"))) {
                    return "{\"status\":0,\"result\":\"任务不存在\"}";
                }
                JsonObject user = userWhere("id", p.get("user_id"));
                BigDecimal credit = user.get("credit3").getAsBigDecimal()
                        .add(data.get("video_reward").getAsBigDecimal());
                user.addProperty("credit3", credit.toPlainString());
                return "{\"status\":1,\"result\":{\"credit3\":\"" + credit.toPlainString() + "\"}}";
            }
            case "xypg.renwuapi.goodsapppay_api":
                return order("orders", p);
            case "xypg.renwuapi.cardapppay_api":
                return order("cards", p);
            case "/role/updatexls":
                return data.get("version").toString();
            case "/api/task/accountsv2": {
                JsonElement key = data.getAsJsonObject("read_channels").get(String.valueOf(p.get("channelId")));
                String[] parts = {p.get("channelId"), p.get("userId"), key == null ? "" : key.getAsString()};
                Arrays.sort(parts);
                if (key == null || !md5(parts[0] + parts[1] + parts[2]).equals(p.get("securityStr"))) {
                    return "{\"code\":403,\"msg\":\"securityStr error\"}";
                }
                return "{\"code\":200,\"data\":" + data.get("read_entries") + "}";
            }
            case "/adplan/search_plan": {
                JsonElement plan = data.getAsJsonObject("od_plans").get(String.valueOf(p.get("slotId")));
                if (plan == null) {
                    return "{\"code\":40004,\"message\":\"no plan for this slot\"}";
                }
                return "{\"code\":0,\"message\":\"ok\",\"data\":" + plan + "}";
            }
            case "/adplan/slot": {
                JsonElement slot = data.getAsJsonObject("od_slots").get(String.valueOf(p.get("slotId")));
                return "{\"code\":0,\"data\":" + (slot == null ? "{}" : slot) + "}";
            }
            default:
                if (r.startsWith("/track/event/") || r.startsWith("/event/") || r.equals("/error/log")) {
                    return "{\"code\":0}";
                }
                return "{\"status\":0,\"result\":\"unknown request " + r + "\"}";
        }
    }

    private boolean videoSignOk(Map<String, String> p) {
        String id = p.get("user_id");
        return userWhere("id", id) != null && md5("20211103" + id + "yijiuyouxuan").equals(p.get("sign"));
    }

    private String order(String table, Map<String, String> p) {
        JsonElement order = data.getAsJsonObject(table).get(String.valueOf(p.get("id")));
        if (order == null || userWhere("id", p.get("user_id")) == null) {
            return "{\"status\":0,\"result\":\"订单不存在\"}";
        }
        return "{\"status\":1,\"result\":" + order + "}";
    }

    private JsonObject userWhere(String field, String value) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get(field).getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        addPairs(params, exchange.getRequestURI().getRawQuery());
        InputStream in = exchange.getRequestBody();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            addPairs(params, body);
        }
        return params;
    }

    private static void addPairs(Map<String, String> params, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A small solid image for the DSP's creatives. */
    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(64, 10, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 10; y++) {
                image.setRGB(x, y, new Color(0x1E88E5).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone, e.g. for a look with curl: prints its port. */
    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server on localhost:" + start().http.getAddress().getPort());
    }
}
