package com.fendadex.microid.stubs;

import com.sun.net.httpserver.HttpServer;

import org.json.*;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

/**
 * Stand-in for the bus operator's booking API, which can't be had here: an HTTP server on 127.0.0.1
 * at a free port that answers the app's JSON calls from stubs/routes.json and keeps holds, bookings,
 * login codes and payment tokens in memory. It prints each login code, as the SMS would carry it.
 */
public class BookingApiServer {
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> held = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, JSONObject> bookings = new HashMap<>();
    private final Set<String> users = new HashSet<>();
    private final JSONObject data;
    private final HttpServer server;

    public BookingApiServer() throws Exception {
        data = new JSONObject(Files.readString(Path.of("stubs/routes.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            JSONObject reply;
            try {
                reply = answer(exchange.getRequestURI().getPath().replaceAll(".*/", ""),
                        new JSONObject(new String(exchange.getRequestBody().readAllBytes())));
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

    /** The base URL for the app's api.url setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The items of array whose key has that value. */
    private static List<JSONObject> find(JSONArray array, String key, Object value) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (value == null || array.getJSONObject(i).getString(key).equalsIgnoreCase(value.toString())) found.add(array.getJSONObject(i));
        }
        return found;
    }

    private double discount(String code, double fare) throws JSONException {
        double discount = 0;
        for (JSONObject offer : find(data.getJSONArray("offers"), "code", code)) {
            discount = Math.min(fare * offer.getDouble("percent") / 100, offer.getDouble("cap"));
        }
        return discount;
    }

    private synchronized JSONObject answer(String name, JSONObject q) throws JSONException {
        JSONObject reply = new JSONObject().put("ok", true);
        String mobile = q.optString("mobile"), pnr = q.optString("pnr");
        JSONArray seats = q.optJSONArray("seats");
        switch (name) {
            case "routes":
                JSONArray routes = new JSONArray();
                for (JSONObject route : find(data.getJSONArray("routes"), "from", q.getString("from"))) {
                    if (!route.getString("to").equalsIgnoreCase(q.getString("to"))) continue;
                    route = new JSONObject(route.toString());
                    JSONArray free = new JSONArray();
                    for (JSONObject seat : find(route.getJSONArray("seats"), "number", null)) {
                        if (!held.containsKey(route.getString("id") + q.getString("date") + seat.getString("number"))) free.put(seat);
                    }
                    routes.put(route.put("seats", free));
                }
                return reply.put("routes", routes);
            case "offers":
                JSONArray offers = new JSONArray();
                for (JSONObject offer : find(data.getJSONArray("offers"), "code", null)) {
                    String code = offer.getString("code");
                    offers.put(new JSONObject().put("code", code).put("discount", discount(code, q.getDouble("fare"))));
                }
                return reply.put("offers", offers);
            case "otp":
                if (!q.has("otp")) {
                    codes.put(mobile, String.format("%04d", new Random().nextInt(10000)));
                    System.out.println("SMS to " + mobile + ": your code is " + codes.get(mobile));
                } else if (!q.getString("otp").equals(codes.get(mobile))) {
                    return new JSONObject().put("error", "Wrong code");
                }
                return reply.put("new_user", !users.contains(mobile));
            case "profile":
                users.add(mobile);
                return reply;
            case "hold":
                JSONObject route = find(data.getJSONArray("routes"), "id", q.getString("route_id")).get(0);
                String key = route.getString("id") + q.getString("date");
                double fares = 0, amount = 0;
                for (int i = 0; i < seats.length(); i++) {
                    if (held.containsKey(key + seats.getString(i))) return new JSONObject().put("error", "Seat " + seats.getString(i) + " is taken");
                    fares += find(route.getJSONArray("seats"), "number", seats.getString(i)).get(0).getDouble("fare");
                }
                for (JSONObject pass : find(q.optJSONArray("passes"), "seat", null)) {
                    amount -= find(route.getJSONArray("seats"), "number", pass.getString("seat")).get(0).getDouble("fare")
                            * find(route.getJSONArray("concession_passes"), "id", pass.getString("pass_id")).get(0).getDouble("percent") / 100;
                }
                amount += fares - discount(q.optString("coupon"), fares);
                pnr = "PNR" + (bookings.size() + 1);
                for (int i = 0; i < seats.length(); i++) held.put(key + seats.getString(i), pnr);
                bookings.put(pnr, new JSONObject().put("pnr", pnr).put("route", route.getString("name")).put("key", key)
                        .put("seats", seats.join(", ").replace("\"", "")).put("amount", amount));
                if (!route.optBoolean("token")) return reply.put("order_id", pnr).put("pg_details", "amount=" + amount);
                tokens.put(pnr + "-token", pnr);
                return reply.put("order_id", pnr).put("payment_token", pnr + "-token");
            case "mantis":
                pnr = tokens.get(q.getString("payment_token"));
                if (pnr == null) return new JSONObject().put("error", "Unknown payment token");
                return reply.put("order_id", pnr).put("debit_card_api", "https://pay.busoperator.example/card?order_id=" + pnr);
            case "ticket":
            case "cancel":
                if (!bookings.containsKey(pnr)) return new JSONObject().put("error", "Unknown PNR " + pnr);
                for (int i = 0; seats != null && i < seats.length(); i++) held.remove(bookings.get(pnr).getString("key") + seats.getString(i));
                return name.equals("ticket") ? bookings.get(pnr) : reply;
        }
        return new JSONObject().put("error", "Unknown call " + name);
    }
}
