package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class BookingDetails implements Parcelable {
    public abstract String pnr();

    public abstract String ticketNo();

    /** Departure, in milliseconds since the epoch. */
    public abstract long departureTime();

    public abstract BookingRequest bookingRequest();

    public abstract List<CancellationPolicy> cancellationPolicies();

    public static BookingDetails create(String pnr, String ticketNo, long departureTime, BookingRequest bookingRequest,
                                        List<CancellationPolicy> cancellationPolicies) {
        return new AutoValue_BookingDetails(pnr, ticketNo, departureTime, bookingRequest, cancellationPolicies);
    }
}
