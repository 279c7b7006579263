package com.fendadex.microid.stubs;

import com.sun.net.httpserver.HttpServer;

import org.json.*;

import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Stand-in for the bus operator's booking API, which can't be had here: an HTTP server on 127.0.0.1 at
 * a free port that answers the app's calls from stubs/routes.json and keeps holds, bookings and payment
 * tokens in memory.
 */
public class BookingApiServer {
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> held = new HashSet<>();
    private final Map<String, JSONObject> bookings = new HashMap<>();
    private final JSONObject data;
    private final HttpServer server;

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
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** The base URL for the app's api.url setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    private synchronized JSONObject answer(String name, JSONObject q) throws JSONException {
        JSONObject reply = new JSONObject().put("ok", true), error = new JSONObject();
        JSONArray routes = data.getJSONArray("routes"), seats = q.optJSONArray("seats");
        String pnr = q.optString("pnr");
        if (name.equals("routes")) {
            JSONArray found = new JSONArray();
            for (int r = 0; r < routes.length(); r++) {
                JSONObject route = new JSONObject(routes.getJSONObject(r).toString());
                JSONArray all = route.getJSONArray("seats"), free = new JSONArray();
                for (int s = 0; s < all.length(); s++) {
                    if (!held.contains(route.get("id") + q.getString("date") + all.getJSONObject(s).get("number"))) free.put(all.get(s));
                }
                if (route.getString("from").equalsIgnoreCase(q.getString("from")) && route.getString("to").equalsIgnoreCase(q.getString("to"))) {
                    found.put(route.put("seats", free));
                }
            }
            return reply.put("routes", found);
        } else if (name.equals("hold")) {
            String key = q.getString("route_id") + q.getString("date");
            double amount = 0;
            for (int r = 0; r < routes.length(); r++) {
                JSONObject route = routes.getJSONObject(r);
                JSONArray all = route.getJSONArray("seats");
                if (!route.getString("id").equals(q.getString("route_id"))) continue;
                for (int i = 0; i < seats.length(); i++) {
                    if (held.contains(key + seats.get(i))) return error.put("error", "Seat " + seats.get(i) + " is taken");
                    for (int s = 0; s < all.length(); s++) if (all.getJSONObject(s).get("number").equals(seats.get(i))) amount += all.getJSONObject(s).getDouble("fare");
                }
                pnr = "PNR" + (bookings.size() + 1);
                for (int i = 0; i < seats.length(); i++) held.add(key + seats.get(i));
                bookings.put(pnr, new JSONObject().put("pnr", pnr).put("route", route.get("name")).put("key", key).put("amount", amount)
                        .put("seats", seats.join(", ").replace("\"", "")));
                if (!route.optBoolean("token")) return reply.put("order_id", pnr).put("pg_details", "amount=" + amount);
                tokens.put(pnr + "-token", pnr);
                return reply.put("order_id", pnr).put("payment_token", pnr + "-token");
            }
        } else if (name.equals("mantis") && tokens.containsKey(q.getString("payment_token"))) {
            pnr = tokens.get(q.getString("payment_token"));
            return reply.put("order_id", pnr).put("debit_card_api", "https://pay.busoperator.example/card?order_id=" + pnr);
        } else if (bookings.containsKey(pnr)) {
            for (int i = 0; seats != null && i < seats.length(); i++) held.remove(bookings.get(pnr).getString("key") + seats.get(i));
            return name.equals("ticket") ? bookings.get(pnr) : reply;
        }
        return error.put("error", "Unknown " + name + " request");
    }
}
