/*
 * Immutable, parcelable record of a made booking: its pnr and ticket number, departure time, the
 * request that produced it and its cancellation policies.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BookingDetails implements Parcelable {
    public abstract String pnr();
    public abstract String ticketNo();
    /**
     * AbsCancelBookingActivity subtracts System.currentTimeMillis() from this to get hours left,
     * so it is epoch milliseconds.
     */
    public abstract long departureTime();
    public abstract BookingRequest bookingRequest();
    public abstract java.util.List<CancellationPolicy> cancellationPolicies();

    public static BookingDetails create(String pnr, String ticketNo, long departureTime, BookingRequest bookingRequest,
                                        java.util.List<CancellationPolicy> cancellationPolicies) {
        return new AutoValue_BookingDetails(pnr, ticketNo, departureTime, bookingRequest, cancellationPolicies);
    }
}
