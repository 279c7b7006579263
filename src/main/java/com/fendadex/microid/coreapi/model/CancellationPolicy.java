/*
 * Immutable, parcelable cancellation rule; AbsCancelBookingActivity.refund applies it once
 * hoursBefore or fewer hours remain, withholding chargePercent of the fare.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CancellationPolicy implements Parcelable {
    public abstract int hoursBefore();
    public abstract double chargePercent();

    public static CancellationPolicy create(int hoursBefore, double chargePercent) {
        return new AutoValue_CancellationPolicy(hoursBefore, chargePercent);
    }
}
