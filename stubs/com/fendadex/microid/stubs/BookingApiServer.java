package com.fendadex.microid.stubs;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the bus operator's booking API, which can't be had here: an HTTP server on
 * 127.0.0.1 at a free port that answers the app's JSON calls from the routes and offers in
 * stubs/routes.json, and keeps holds, bookings, login codes and payment tokens in memory. The login
 * code is printed, as the SMS would carry it.
 */
public class BookingApiServer {
    /** The last code sent to each mobile. */
    public final Map<String, String> codes = new HashMap<>();
    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, String> held = new HashMap<>();
    private final Map<String, JSONObject> bookings = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> users = new HashSet<>();
    private final Random random = new Random();

    public BookingApiServer() throws IOException, JSONException {
        data = new JSONObject(Files.readString(Path.of("stubs/routes.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            JSONObject reply;
            try {
                reply = answer(exchange.getRequestURI().getPath().replaceAll(".*/", ""),
                        new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } catch (JSONException e) {
                reply = new JSONObject(Map.of("error", "Bad request: " + e.getMessage()));
            }
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** The base URL that the app's api.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("error", message);
    }

    private JSONObject route(String id) throws JSONException {
        JSONArray routes = data.getJSONArray("routes");
        for (int i = 0; i < routes.length(); i++) {
            if (routes.getJSONObject(i).getString("id").equals(id)) return routes.getJSONObject(i);
        }
        throw new JSONException("unknown route " + id);
    }

    private static double find(JSONArray items, String key, String value, String field) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equals(value)) return items.getJSONObject(i).getDouble(field);
        }
        throw new JSONException("unknown " + key + " " + value);
    }

    private static double discount(JSONObject offer, double fare) throws JSONException {
        return Math.min(fare * offer.getDouble("percent") / 100, offer.getDouble("cap"));
    }

    private synchronized JSONObject answer(String name, JSONObject q) throws JSONException {
        JSONObject ok = new JSONObject().put("ok", true);
        switch (name) {
            case "routes": {
                JSONArray routes = data.getJSONArray("routes");
                JSONArray found = new JSONArray();
                for (int i = 0; i < routes.length(); i++) {
                    JSONObject route = new JSONObject(routes.getJSONObject(i).toString());
                    if (!route.getString("from").equalsIgnoreCase(q.getString("from"))
                            || !route.getString("to").equalsIgnoreCase(q.getString("to"))) continue;
                    JSONArray seats = route.getJSONArray("seats");
                    for (int s = seats.length() - 1; s >= 0; s--) {
                        String key = route.getString("id") + "|" + q.getString("date") + "|" + seats.getJSONObject(s).getString("number");
                        if (held.containsKey(key)) seats.remove(s);
                    }
                    found.put(route);
                }
                return new JSONObject().put("routes", found);
            }
            case "offers": {
                JSONArray offers = data.getJSONArray("offers");
                JSONArray priced = new JSONArray();
                for (int i = 0; i < offers.length(); i++) {
                    JSONObject offer = offers.getJSONObject(i);
                    priced.put(new JSONObject().put("code", offer.getString("code")).put("discount", discount(offer, q.getDouble("fare"))));
                }
                return new JSONObject().put("offers", priced);
            }
            case "otp": {
                String mobile = q.getString("mobile");
                if (!q.has("otp")) {
                    codes.put(mobile, String.format("%04d", random.nextInt(10000)));
                    System.out.println("SMS to " + mobile + ": your code is " + codes.get(mobile));
                    return ok;
                }
                if (!q.getString("otp").equals(codes.get(mobile))) return error("Wrong code");
                return ok.put("new_user", !users.contains(mobile));
            }
            case "profile":
                users.add(q.getString("mobile"));
                return ok;
            case "hold": {
                JSONObject route = route(q.getString("route_id"));
                String prefix = route.getString("id") + "|" + q.getString("date") + "|";
                JSONArray seats = q.getJSONArray("seats");
                double amount = 0;
                for (int i = 0; i < seats.length(); i++) {
                    if (held.containsKey(prefix + seats.getString(i))) return error("Seat " + seats.getString(i) + " is taken");
                    amount += find(route.getJSONArray("seats"), "number", seats.getString(i), "fare");
                }
                double fares = amount;
                JSONArray passes = q.optJSONArray("passes");
                for (int i = 0; passes != null && i < passes.length(); i++) {
                    JSONObject pass = passes.getJSONObject(i);
                    amount -= find(route.getJSONArray("seats"), "number", pass.getString("seat"), "fare")
                            * find(route.getJSONArray("concession_passes"), "id", pass.getString("pass_id"), "percent") / 100;
                }
                JSONArray offers = data.getJSONArray("offers");
                for (int i = 0; i < offers.length(); i++) {
                    if (offers.getJSONObject(i).getString("code").equals(q.optString("coupon"))) amount -= discount(offers.getJSONObject(i), fares);
                }
                String pnr = "PNR" + (bookings.size() + 1);
                for (int i = 0; i < seats.length(); i++) held.put(prefix + seats.getString(i), pnr);
                bookings.put(pnr, new JSONObject().put("pnr", pnr).put("route", route.getString("name"))
                        .put("seats", seats.join(", ").replace("\"", "")).put("amount", amount).put("prefix", prefix));
                JSONObject order = new JSONObject().put("order_id", pnr);
                if (!route.optBoolean("token")) return order.put("pg_details", "amount=" + amount);
                String token = UUID.randomUUID().toString();
                tokens.put(token, pnr);
                return order.put("payment_token", token);
            }
            case "mantis": {
                String pnr = tokens.get(q.getString("payment_token"));
                if (pnr == null) return error("Unknown payment token");
                return new JSONObject().put("order_id", pnr).put("debit_card_api", "https://pay.busoperator.example/card?order_id=" + pnr);
            }
            case "ticket":
                return bookings.containsKey(q.getString("pnr")) ? bookings.get(q.getString("pnr")) : error("Unknown PNR");
            case "cancel": {
                JSONObject booking = bookings.get(q.getString("pnr"));
                if (booking == null) return error("Unknown PNR");
                JSONArray seats = q.getJSONArray("seats");
                for (int i = 0; i < seats.length(); i++) held.remove(booking.getString("prefix") + seats.getString(i));
                return ok;
            }
            default:
                return error("Unknown call " + name);
        }
    }
}
