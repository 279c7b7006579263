/*
 * Sends JSON bodies to named endpoints under one base URL and hands each parsed reply back on the
 * main thread. call starts a new thread per request, so callers never block. Every failure arrives
 * as an object with an "error" key rather than as an exception, which BaseActivity.call checks
 * for.
 */
package com.fendadex.microid.coreapi;

import android.os.*;

import org.json.*;

import java.net.*;
import java.util.*;
import java.util.function.*;

import javax.inject.*;

@Singleton
public class ApiClient {
    /**
     * Endpoint names are appended as they are, so the base must end with a slash; the api.url
     * system property overrides the built-in default.
     */
    private final String base = System.getProperty("api.url", "https://www.busoperator.example/api/");

    @Inject
    public ApiClient() {
    }

    public void call(String name, JSONObject body, Consumer<JSONObject> onReply) {
        new Thread(() -> {
            JSONObject reply;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base + name).openConnection();
                connection.setDoOutput(true);
                // Writing to the output stream makes HttpURLConnection send a POST; the body uses
                // the platform default charset.
                connection.getOutputStream().write(body.toString().getBytes());
                reply = new JSONObject(new String(connection.getInputStream().readAllBytes()));
            } catch (Exception e) {
                // Any failure, including a reply that is not JSON, becomes an error object, so
                // onReply always runs.
                reply = json("error", "Network error: " + e.getMessage());
            }
            JSONObject answer = reply;
            // Posting to the main looper lets onReply touch views.
            new Handler(Looper.getMainLooper()).post(() -> onReply.accept(answer));
        }).start();
    }

    public static JSONObject json(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key then value, and a pair whose value is null is dropped, so
        // json("a", null) gives {}; an odd count throws on the last key.
        for (int i = 0; i < pairs.length; i += 2) if (pairs[i + 1] != null) map.put((String) pairs[i], pairs[i + 1]);
        return new JSONObject(map);
    }

    public static <T> ArrayList<T> list(JSONObject object, String key, Function<JSONObject, T> read) {
        ArrayList<T> items = new ArrayList<>();
        JSONArray array = object.optJSONArray(key);
        // A missing or non-array key yields an empty list; a non-object element reaches read as
        // null.
        for (int i = 0; array != null && i < array.length(); i++) items.add(read.apply(array.optJSONObject(i)));
        return items;
    }
}
