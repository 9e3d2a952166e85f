/*
 * Sends GET requests to the shopping-guide API and hands back the reply's "data" member. buildUrl
 * joins the stored base URL, the path and the name/value pairs on the caller's thread. A new
 * thread then runs fetch, which reads the body, parses it as a JSON object and throws unless the
 * HTTP code is below 400 and "status" is 0. Gson turns "data" into the caller's type. The callback
 * then gets the result, or the exception's message, on the main thread.
 */
package com.sellevo.shoppingguide.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Calls the shopping-guide API on a background thread and hands the reply's "data" back on the
 * main thread. The base URL is the AppPrefs setting.
 */
public class ApiClient {

    /**
     * One Gson instance is shared by every request thread; Gson is thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Each get call posts exactly one of these two methods, and it runs on the main thread.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(String message);
    }

    /**
     * GETs path with the given name/value pairs as query parameters.
     */
    public static <T> void get(final String path, final Type dataType, final Callback<T> callback,
                               final String... params) {
        // The handler is bound to the main looper, so get may be called from any thread and the
        // callback still runs on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The URL is built before the thread starts, so a later change to the base URL setting
        // does not affect a request already made.
        final String url = buildUrl(path, params);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T data = GSON.fromJson(fetch(url).get("data"), dataType);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    // Every exception in the request ends here: network errors, parse errors and
                    // API errors all turn into onFailure.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // getMessage may return null; String.valueOf turns that into the text
                            // "null".
                            callback.onFailure(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private static String buildUrl(String path, String... params) {
        StringBuilder url = new StringBuilder(AppPrefs.getApiBaseUrl()).append(path);
        // Names and values are read in pairs, so an odd trailing name is dropped: ("user", "u1",
        // "ids") gives "?user=u1".
        for (int i = 0; i + 1 < params.length; i += 2) {
            // The first pair gets '?' and later pairs get '&'. Only values are URL-encoded; names
            // are appended as they are.
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        return url.toString();
    }

    private static JsonObject fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            // Error replies are read from the error stream, so the API's "msg" can still be
            // reported. That stream can be null, which is why the loop below checks for it.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JsonObject reply = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
            // HTTP 200 with status 3 and msg "x" throws an IOException whose message is HTTP 200:
            // "x". The msg is printed in its JSON form, quotes included.
            if (code >= 400 || reply.get("status").getAsInt() != 0) {
                throw new IOException("HTTP " + code + ": " + reply.get("msg"));
            }
            return reply;
        } finally {
            // The connection is disconnected whether the reply is returned or an exception is
            // thrown.
            connection.disconnect();
        }
    }
}
