/*
 * Immutable, parcelable route with an id, a name and its seats, built from a server JSON object by
 * fromJson.
 */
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

    /**
     * A missing id or name becomes an empty string, and a missing fare becomes NaN through
     * optDouble. A missing seats array gives an empty list through ApiClient.list.
     */
    public static Route fromJson(JSONObject o) {
        return new AutoValue_Route(o.optString("id"), o.optString("name"),
                list(o, "seats", s -> new AutoValue_Seat(s.optString("number"), s.optDouble("fare"))));
    }
}
