/*
 * Immutable, parcelable request to change an existing booking: the new route, seats and stops,
 * plus the charge for the change. Passenger, billing, insurance and coupon data are not stored
 * again. They are read through from the BookingRequest inside bookingDetails, so they always match
 * what was originally booked.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ModifyBookingRequest implements Parcelable {
    public abstract BookingDetails bookingDetails();
    public abstract ModificationChargesResponse charges();
    public abstract Route route();
    public abstract List<Seat> selectedSeats();
    @Nullable public abstract Pickup pickup();
    @Nullable public abstract Dropoff dropoff();

    public static ModifyBookingRequest create(BookingDetails bookingDetails, ModificationChargesResponse charges,
                                              Route route, List<Seat> selectedSeats) {
        // Always leaves pickup and dropoff null; the generated class is immutable, so this factory
        // gives no way to set stops later.
        return new AutoValue_ModifyBookingRequest(bookingDetails, charges, route, selectedSeats, null, null);
    }

    /**
     * The single path to the original request, shared by every delegating accessor below.
     */
    private BookingRequest old() {
        return bookingDetails().bookingRequest();
    }

    public String passengerName() { return old().passengerName(); }
    public String passengerMobile() { return old().passengerMobile(); }
    public String passengerEmail() { return old().passengerEmail(); }
    public List<PaxDetails> paxDetailsList() { return old().paxDetailsList(); }
    public String gstNumber() { return old().gstNumber(); }
    public String companyName() { return old().companyName(); }
    public boolean travelInsurance() { return old().travelInsurance(); }
    public String couponId() { return old().couponId(); }
    public double couponDiscount() { return old().couponDiscount(); }
}
