package com.fendadex.microid.stubs;

import com.sun.net.httpserver.HttpServer;

import org.json.*;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

/**
 * Stand-in for the bus operator's booking API, which can't be had here: an HTTP server on 127.0.0.1 at
 * a free port that answers the app's calls from stubs/routes.json and keeps held seats and login codes
 * in memory. It prints each login code, as the SMS would carry it.
 */
public class BookingApiServer {
    public final Map<String, String> codes = new HashMap<>();
    private final Set<String> held = new HashSet<>(), users = new HashSet<>();
    private final JSONObject data;
    private final HttpServer server;
    private int orders;

    public BookingApiServer() throws Exception {
        data = new JSONObject(Files.readString(Path.of("stubs/routes.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            JSONObject reply;
            try {
                reply = answer(exchange.getRequestURI().getPath().replaceAll(".*/", ""), new JSONObject(new String(exchange.getRequestBody().readAllBytes())));
            } catch (JSONException e) {
                reply = new JSONObject(Map.of("error", "Bad request: " + e.getMessage()));
            }
            byte[] body = reply.toString().getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    private synchronized JSONObject answer(String name, JSONObject q) throws JSONException {
        JSONObject reply = new JSONObject().put("ok", true), route = null;
        JSONArray routes = new JSONArray(data.getJSONArray("routes").toString()), found = new JSONArray(), offers = data.getJSONArray("offers");
        String mobile = q.optString("mobile"), date = q.optString("date");
        for (int r = 0; r < routes.length(); r++) {
            JSONObject each = routes.getJSONObject(r);
            JSONArray all = each.getJSONArray("seats"), free = new JSONArray();
            for (int s = 0; s < all.length(); s++) if (!held.contains(each.get("id") + date + all.getJSONObject(s).get("number"))) free.put(all.get(s));
            if (each.get("id").equals(q.opt("route_id"))) route = each;
            if (each.getString("from").equalsIgnoreCase(q.optString("from")) && each.getString("to").equalsIgnoreCase(q.optString("to"))) {
                found.put(each.put("seats", free));
            }
        }
        switch (name) {
            case "routes":
                return reply.put("routes", found);
            case "offers":
                for (int i = 0; i < offers.length(); i++) {
                    JSONObject offer = offers.getJSONObject(i);
                    offer.put("discount", Math.min(q.getDouble("fare") * offer.getDouble("percent") / 100, offer.getDouble("cap")));
                }
                return reply.put("offers", offers);
            case "otp":
                if (!q.has("otp")) {
                    codes.put(mobile, String.valueOf(1000 + new Random().nextInt(9000)));
                    System.out.println("SMS to " + mobile + ": your code is " + codes.get(mobile));
                } else if (!q.getString("otp").equals(codes.get(mobile))) {
                    return new JSONObject().put("error", "Wrong code");
                }
                return reply.put("new_user", !users.contains(mobile));
            case "profile":
                users.add(mobile);
                return reply;
            case "hold":
                JSONArray seats = q.getJSONArray("seats"), all = route.getJSONArray("seats");
                double amount = -q.optDouble("discount", 0);
                for (int i = 0; i < seats.length(); i++) {
                    if (held.contains(route.get("id") + date + seats.get(i))) return new JSONObject().put("error", "Seat " + seats.get(i) + " is taken");
                    for (int s = 0; s < all.length(); s++) if (all.getJSONObject(s).get("number").equals(seats.get(i))) amount += all.getJSONObject(s).getDouble("fare");
                }
                for (int i = 0; i < seats.length(); i++) held.add(route.get("id") + date + seats.get(i));
                String order = "PNR" + ++orders;
                return route.has("token") ? reply.put("order_id", order).put("payment_token", order + "-token")
                        : reply.put("order_id", order).put("pg_details", "amount=" + amount);
        }
        return new JSONObject().put("error", "Unknown call " + name);
    }
}
