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
    public abstract List<ConcessionPassDetails> concessionPasses();

    public static Route fromJson(JSONObject o) {
        return new AutoValue_Route(o.optString("id"), o.optString("name"),
                list(o, "seats", s -> Seat.create(s.optString("number"), s.optDouble("fare"))),
                list(o, "pickups", p -> Pickup.create(p.optString("id"), p.optString("name"))),
                list(o, "dropoffs", d -> Dropoff.create(d.optString("id"), d.optString("name"))),
                list(o, "concession_passes", c -> ConcessionPassDetails.create(c.optString("id"), c.optString("name"),
                        c.optDouble("percent"))));
    }
}
