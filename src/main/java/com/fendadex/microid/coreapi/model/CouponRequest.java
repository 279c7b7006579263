package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CouponRequest implements Parcelable {
    public abstract String routeId();
    public abstract double fare();
    public abstract String website();

    public static CouponRequest create(String routeId, double fare, String website) {
        return new AutoValue_CouponRequest(routeId, fare, website);
    }
}
