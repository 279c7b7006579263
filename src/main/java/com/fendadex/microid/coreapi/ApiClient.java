package com.fendadex.microid.coreapi;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The booking API: POSTs a JSON object to {@code <base>/<name>} off the main thread and hands the
 * JSON reply back on it. A reply that failed carries {@code error}. The system property
 * {@code api.url} replaces the base URL.
 */
@Singleton
public class ApiClient {
    public interface Callback {
        void onReply(JSONObject reply);
    }

    private final String baseUrl = System.getProperty("api.url", "https://www.busoperator.example/api/");
    private final Handler main = new Handler(Looper.getMainLooper());

    @Inject
    public ApiClient() {
    }

    public void call(String name, JSONObject body, Callback callback) {
        new Thread(() -> {
            JSONObject reply;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + name).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                reply = json("error", String.valueOf(e.getMessage()));
            }
            JSONObject answer = reply;
            main.post(() -> callback.onReply(answer));
        }).start();
    }

    /** A JSON object of keys and values in turn; null values are left out. */
    public static JSONObject json(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new JSONObject(map);
    }

    public static <T> ArrayList<T> list(JSONArray array, Function<JSONObject, T> read) {
        ArrayList<T> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) items.add(read.apply(array.optJSONObject(i)));
        return items;
    }
}
