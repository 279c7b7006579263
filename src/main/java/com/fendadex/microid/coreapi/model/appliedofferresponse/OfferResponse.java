/*
 * Immutable, parcelable applied coupon holding its id and discount, passed to
 * updateFareAfterDiscount.
 */
package com.fendadex.microid.coreapi.model.appliedofferresponse;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OfferResponse implements Parcelable {
    public abstract String couponId();
    public abstract double discount();
}
