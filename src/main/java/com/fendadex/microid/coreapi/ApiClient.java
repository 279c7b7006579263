package com.fendadex.microid.coreapi;

import android.os.*;

import org.json.*;

import java.net.*;
import java.util.*;
import java.util.function.Function;

import javax.inject.*;

/**
 * POSTs a JSON object to {@code <base><name>} off the main thread and hands the reply back on it; a
 * failed reply carries {@code error}. The system property {@code api.url} sets the base.
 */
@Singleton
public class ApiClient {
    public interface Callback {
        void onReply(JSONObject reply);
    }

    private final String baseUrl = System.getProperty("api.url", "https://www.busoperator.example/api/");

    @Inject
    public ApiClient() {
    }

    public void call(String name, JSONObject body, Callback callback) {
        new Thread(() -> {
            JSONObject reply;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + name).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.toString().getBytes());
                reply = new JSONObject(new String(connection.getInputStream().readAllBytes()));
            } catch (Exception e) {
                reply = json("error", "Network error: " + e.getMessage());
            }
            JSONObject answer = reply;
            new Handler(Looper.getMainLooper()).post(() -> callback.onReply(answer));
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

    public static <T> ArrayList<T> list(JSONObject object, String key, Function<JSONObject, T> read) {
        ArrayList<T> items = new ArrayList<>();
        JSONArray array = object.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) items.add(read.apply(array.optJSONObject(i)));
        return items;
    }
}
