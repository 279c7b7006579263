package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import org.json.JSONObject;

import java.util.List;

import static com.fendadex.microid.coreapi.ApiClient.list;

@AutoValue
public abstract class Route implements Parcelable {
    public abstract String id();
    public abstract String name();
    public abstract List<Seat> seats();
    public abstract List<Pickup> pickups();
    public abstract List<Dropoff> dropoffs();

    public static Route fromJson(JSONObject o) {
        return new AutoValue_Route(o.optString("id"), o.optString("name"),
                list(o, "seats", s -> new AutoValue_Seat(s.optString("number"), s.optDouble("fare"))),
                list(o, "pickups", p -> new AutoValue_Pickup(p.optString("id"), p.optString("name"))),
                list(o, "dropoffs", d -> new AutoValue_Dropoff(d.optString("id"), d.optString("name"))));
    }
}
