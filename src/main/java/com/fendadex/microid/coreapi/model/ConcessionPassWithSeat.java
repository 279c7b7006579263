/*
 * Immutable, parcelable pairing of a seat number with the concession pass applied to that seat.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConcessionPassWithSeat implements Parcelable {
    public abstract String seatNumber();
    public abstract ConcessionPassDetails pass();
}
