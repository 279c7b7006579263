/*
 * Immutable, parcelable passenger on one seat with the fare for it. AbsCancelBookingActivity shows
 * one checkbox per passenger and sums the fare of those checked to compute the refund.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PaxDetails implements Parcelable {
    public abstract String name();
    public abstract int age();
    public abstract String seatNumber();
    public abstract double fare();

    public static PaxDetails create(String name, int age, String seatNumber, double fare) {
        return new AutoValue_PaxDetails(name, age, seatNumber, fare);
    }
}
