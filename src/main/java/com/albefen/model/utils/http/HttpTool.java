/*
 * Sends JSON POST requests, each on a new daemon thread, and delivers the parsed answer on the
 * main thread. post builds the body with buildBody, which adds the stored memberId and the chosen
 * companyId, and rewrites the address with rewriteUrl. execute then sends the request, and the
 * reply is parsed into the type argument of the callback's subclass. Code "0" calls onSuccess; any
 * other code calls onError, and transport and parse failures arrive there as "-1". A generation
 * counter lets clear discard answers to requests already in flight.
 */
package com.albefen.model.utils.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.albefen.model.base.BaseApplication;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 网络请求工具，请求在子线程执行，结果回到主线程
 */
public class HttpTool {

    private static final String TAG = "HttpTool";
    /** 替换请求地址协议和主机的系统属性，如 http://127.0.0.1:45678 */
    public static final String SERVER_PROPERTY = "garvetor.server";
    private static final String NETWORK_ERROR = "网络连接失败，请稍后重试";
    private static final String CODE_SUCCESS = "0";
    private static final String CODE_LOGIN_INVALID = "8080";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    // clear() 后加一，之前发出的请求结果不再回调
    private volatile int generation;

    private HttpTool(Context context) {
        // Only the application context is stored, so the tool does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static HttpTool newInstance(Context context) {
        return new HttpTool(context);
    }

    /**
     * 把地址的协议和主机换成系统属性 garvetor.server 的值（设置了时）
     */
    public static String rewriteUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // When the property is unset or empty, or the url is null, the address passes through
        // unchanged.
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", server);
    }

    /**
     * POST 请求，请求体为 JSON，结果解析为回调的泛型类型
     */
    public <T> void post(BaseRequestObject request, String url, final HttpCallBack<T> callBack) {
        // Captured before the request starts. If clear runs before the answer arrives, the two
        // values differ and the callbacks are skipped.
        final int postGeneration = generation;
        // Built on the calling thread, so an exception from serializing the request or from
        // parsing the stored user JSON reaches the caller instead of onError.
        final String body = buildBody(request);
        final String requestUrl = rewriteUrl(url);
        // Resolved up front, so a callback whose class does not directly parameterize HttpCallBack
        // fails here, on the calling thread.
        final Type type = callBack.getResultType();

        Thread thread = new Thread(() -> {
            String code;
            String message;
            T result = null;
            try {
                String answer = execute(requestUrl, body);
                JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
                code = getString(json, "code");
                message = getString(json, "message");
                // Only a successful answer is mapped, and the whole JSON object, code and message
                // included, becomes the result.
                if (CODE_SUCCESS.equals(code)) {
                    result = gson.fromJson(json, type);
                }
            } catch (Exception e) {
                Log.e(TAG, "request failed: " + requestUrl, e);
                code = "-1";
                message = NETWORK_ERROR;
            }

            final String finalCode = code;
            final String finalMessage = message;
            final T finalResult = result;
            handler.post(() -> {
                if (CODE_LOGIN_INVALID.equals(finalCode)) {
                    // Posted before the generation check, so a request that clear has discarded
                    // still broadcasts this event; only its callback is skipped.
                    EventBus.getDefault().post(new HomeEvent(8080));
                }
                if (postGeneration != generation) {
                    return;
                }
                if (CODE_SUCCESS.equals(finalCode)) {
                    callBack.onSuccess(finalResult);
                } else {
                    // A reply with no code reaches onError with a null code.
                    callBack.onError(finalMessage, finalCode);
                }
            });
        });
        // Daemon threads do not keep the runtime from exiting while a request is pending.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * 丢弃还未返回的请求结果
     */
    public void clear() {
        // Affects only answers not yet delivered. The tool stays usable, and requests posted
        // afterwards capture the new value.
        generation++;
    }

    /**
     * 请求对象转 JSON，并加上登录用户的 memberId 和选择的 companyId
     */
    private String buildBody(BaseRequestObject request) {
        JsonElement tree = gson.toJsonTree(request);
        // A null or non-object request does not serialize to an object, so the body starts as an
        // empty object.
        JsonObject json = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();

        String userJson = SaveUserTool.getUserJson();
        if (userJson != null) {
            JsonElement user = JsonParser.parseString(userJson);
            // A stored memberId overwrites any memberId in the request. Nothing is added when no
            // user is stored or the stored JSON lacks the key.
            if (user.isJsonObject() && user.getAsJsonObject().has("memberId")) {
                json.add("memberId", user.getAsJsonObject().get("memberId"));
            }
        }

        SharedPreferences preferences = context.getSharedPreferences(BaseApplication.SP_NAME, Context.MODE_PRIVATE);
        String companyId = preferences.getString(BaseApplication.KEY_COMPANY_ID, null);
        // A missing or empty companyId is left out; when present it is always sent as a string.
        if (!TextUtils.isEmpty(companyId)) {
            json.addProperty("companyId", companyId);
        }
        return gson.toJson(json);
    }

    private static String execute(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Connect and read each time out after 15 seconds, and post catches either timeout as
            // an exception.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();

            // Any status other than 200, other 2xx codes included, is treated as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int length;
            while ((length = in.read(bytes)) != -1) {
                buffer.write(bytes, 0, length);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // disconnect runs on every exit path, including thrown exceptions.
            connection.disconnect();
        }
    }

    private static String getString(JsonObject json, String name) {
        JsonElement element = json.get(name);
        // An absent field and a JSON null both give null; an object or array value throws, and
        // post turns that into a network error.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * 请求回调，泛型为返回对象类型
     */
    public abstract static class HttpCallBack<T> {

        public abstract void onSuccess(T response);

        /**
         * @param message 提示信息
         * @param code    返回码
         */
        public abstract void onError(String message, String code);

        /**
         * Works for a class written like new HttpCallBack<Foo>() {...}, whose generic superclass
         * carries Foo. A raw subclass, or a subclass of a concrete subclass, has a plain Class as
         * superclass and fails the cast.
         */
        Type getResultType() {
            Type superType = getClass().getGenericSuperclass();
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
    }
}
