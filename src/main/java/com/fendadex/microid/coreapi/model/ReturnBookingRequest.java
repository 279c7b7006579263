/*
 * Immutable, parcelable pairing of a booking request with an isModifiedBooking flag;
 * BookingRequest nests one in its returnBookingRequest field.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReturnBookingRequest implements Parcelable {
    public abstract BookingRequest bookingRequest();
    public abstract boolean isModifiedBooking();

    public static ReturnBookingRequest create(BookingRequest bookingRequest, boolean isModifiedBooking) {
        return new AutoValue_ReturnBookingRequest(bookingRequest, isModifiedBooking);
    }
}
