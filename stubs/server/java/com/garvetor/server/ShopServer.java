/*
 * Stand-in for the shop's backend (app_interface / shop_interface / example_interface /
 * lvyeyouxuan_interface APIs, the Aliyun OSS file storage and the SMS gateway), for tests and runs.
 */
package com.garvetor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/** 商城后台替身：HTTP 服务、路由与短信网关 */
public class ShopServer {

    /** 一个接口的处理 */
    interface Api {
        JsonObject handle(Req r);
    }

    /** 业务错误，按协议答 code + message */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** 一次请求：顶层 memberId/companyId、param、pagination */
    static class Req {
        JsonObject body;
        JsonObject param;
        JsonObject member;
        JsonObject company;
        int page;
        int rows;

        String p(String key) {
            return Store.s(param, key);
        }

        double pd(String key) {
            return Store.d(param, key);
        }

        JsonObject member() {
            if (member == null) {
                throw new ApiError("8080", "登录已失效，请重新登录");
            }
            return member;
        }

        String memberId() {
            return member().get("id").getAsString();
        }
    }

    private static final class Route {
        final boolean needsMember;
        final Api api;

        Route(boolean needsMember, Api api) {
            this.needsMember = needsMember;
            this.api = api;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    Store db;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    /** 在 127.0.0.1 的空闲端口上启动，返回运行中的服务 */
    public static ShopServer start() {
        try {
            ShopServer s = new ShopServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort();
            s.db = new Store(s.readSeed().replace("${base}", s.baseUrl));
            CatalogApi.register(s);
            ShopApi.register(s);
            OrderApi.register(s);
            MemberApi.register(s);
            s.pool = Executors.newCachedThreadPool(runnable -> {
                Thread t = new Thread(runnable, "shop-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::serve);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** 短信网关替身：最近发往该号码的验证码 */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** 启动命令：起服务并一直运行 */
    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start();
        System.out.println("Shop server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    void route(String path, boolean needsMember, Api api) {
        routes.put(path, new Route(needsMember, api));
    }

    void sendSms(String phone, String code) {
        // Verification codes are only kept in memory and printed to standard output, unlike a real
        // SMS gateway, which delivers a text message to the phone; tests read them back through
        // lastSmsCode.
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    private String readSeed() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int api = path.indexOf("/api/");
            if (api >= 0) {
                answer(ex, 200, "application/json; charset=utf-8", callApi(path.substring(api + 5), readAll(ex)));
            } else if (path.startsWith("/oss/")) {
                storage(ex, path);
            } else {
                answer(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private byte[] callApi(String path, byte[] body) {
        JsonObject out;
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError("404", "接口不存在：" + path);
            }
            synchronized (this) {
                Req r = request(body);
                db.sweepTeams();
                if (route.needsMember) {
                    r.member();
                }
                out = route.api.handle(r);
            }
            if (out == null) {
                out = new JsonObject();
            }
            out.addProperty("code", "0");
            out.addProperty("message", "成功");
        } catch (ApiError e) {
            out = new JsonObject();
            out.addProperty("code", e.code);
            out.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new JsonObject();
            out.addProperty("code", "500");
            out.addProperty("message", "服务器开小差了，请稍后重试");
        }
        return gson.toJson(out).getBytes(StandardCharsets.UTF_8);
    }

    private Req request(byte[] body) {
        Req r = new Req();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        r.body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        r.param = r.body.has("param") && r.body.get("param").isJsonObject()
                ? r.body.getAsJsonObject("param") : new JsonObject();
        JsonObject pg = r.body.has("pagination") && r.body.get("pagination").isJsonObject()
                ? r.body.getAsJsonObject("pagination") : new JsonObject();
        r.page = Math.max(1, (int) Store.l(pg, "page"));
        r.rows = Store.l(pg, "rows") > 0 ? (int) Store.l(pg, "rows") : 10;
        String memberId = Store.s(r.body, "memberId");
        r.member = memberId == null ? null : db.find("members", memberId);
        r.company = db.company(Store.s(r.body, "companyId"));
        return r;
    }

    /** 文件存储替身：PUT 存，GET 取；未上传过的图片路径给一张占位图 */
    private void storage(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        // Stored objects are keyed by the raw request path, with no authentication or signature
        // check, unlike real object storage. A POST body is kept as raw bytes, as for PUT, rather
        // than being read as a form upload.
        if ("PUT".equals(method) || "POST".equals(method)) {
            files.put(path, readAll(ex));
            answer(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] data = files.get(path);
        // A never-uploaded .png under /oss/img or /oss/qr gets a generated 64x64 single-colour
        // image here, whereas real object storage answers 404 for an object that was never
        // uploaded.
        if (data == null && path.matches("/oss/(img|qr)/.*\\.png")) {
            data = placeholder(path);
        }
        if (data == null) {
            answer(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        answer(ex, 200, type, data);
    }

    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
