package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * A booking moved to a new route and seats; the passenger accessors read the original booking.
 */
@AutoValue
public abstract class ModifyBookingRequest implements Parcelable {
    public abstract BookingDetails bookingDetails();

    public abstract ModificationChargesResponse charges();

    public abstract Route route();

    public abstract List<Seat> selectedSeats();

    @Nullable
    public abstract Pickup pickup();

    @Nullable
    public abstract Dropoff dropoff();

    public static ModifyBookingRequest create(BookingDetails bookingDetails, ModificationChargesResponse charges,
                                              Route route, List<Seat> selectedSeats) {
        return new AutoValue_ModifyBookingRequest(bookingDetails, charges, route, selectedSeats, null, null);
    }

    public ModifyBookingRequest withStops(Pickup pickup, Dropoff dropoff) {
        return new AutoValue_ModifyBookingRequest(bookingDetails(), charges(), route(), selectedSeats(), pickup, dropoff);
    }

    private BookingRequest original() {
        return bookingDetails().bookingRequest();
    }

    public String passengerName() {
        return original().passengerName();
    }

    public String passengerMobile() {
        return original().passengerMobile();
    }

    public String passengerEmail() {
        return original().passengerEmail();
    }

    public List<PaxDetails> paxDetailsList() {
        return original().paxDetailsList();
    }

    public String gstNumber() {
        return original().gstNumber();
    }

    public String companyName() {
        return original().companyName();
    }

    public boolean travelInsurance() {
        return original().travelInsurance();
    }

    public String couponId() {
        return original().couponId();
    }

    public double couponDiscount() {
        return original().couponDiscount();
    }
}
