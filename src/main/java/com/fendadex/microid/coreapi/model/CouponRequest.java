/*
 * Immutable, parcelable set of route id, fare and website, passed to
 * AbsBookingInfoActivity.loadCouponActivity.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CouponRequest implements Parcelable {
    public abstract String routeId();
    public abstract double fare();
    public abstract String website();
}
