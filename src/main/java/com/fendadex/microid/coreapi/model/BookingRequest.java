/*
 * Immutable, parcelable description of one booking in progress, from route and seats through
 * passenger, billing, insurance and coupon data. It can nest a ReturnBookingRequest and a second
 * BookingRequest in holdFailBookingRequest, so requests can form a chain. Only route, appVersion,
 * selectedSeats and the two primitive flags are required; every other field may be null.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class BookingRequest implements Parcelable {
    public abstract Route route();
    public abstract String appVersion();
    public abstract List<Seat> selectedSeats();
    @Nullable public abstract City fromCity();
    @Nullable public abstract City toCity();
    @Nullable public abstract String journeyDate();
    public abstract boolean noReturn();
    @Nullable public abstract ReturnBookingRequest returnBookingRequest();
    /**
     * A nested request of the same type, passed on as holdFail to callSeatChartOnHoldFailure and
     * to the checkout review fragments; it can carry its own nested request in turn.
     */
    @Nullable public abstract BookingRequest holdFailBookingRequest();
    @Nullable public abstract Pickup pickup();
    @Nullable public abstract Dropoff dropoff();
    @Nullable public abstract String passengerName();
    @Nullable public abstract String passengerMobile();
    @Nullable public abstract String passengerEmail();
    @Nullable public abstract List<PaxDetails> paxDetailsList();
    @Nullable public abstract String gstNumber();
    @Nullable public abstract String companyName();
    public abstract boolean travelInsurance();
    @Nullable public abstract String couponId();
    /**
     * A plain double with no null form; the short create sets it to 0.
     */
    public abstract double couponDiscount();

    /**
     * Fills only route, seats and journey fields: every later nullable field is null,
     * travelInsurance is false and couponDiscount is 0. Instances are immutable, so adding
     * passenger data means calling the long create again with every value.
     */
    public static BookingRequest create(Route route, String appVersion, List<Seat> selectedSeats, City fromCity,
                                        City toCity, String journeyDate, boolean noReturn,
                                        ReturnBookingRequest returnBookingRequest,
                                        BookingRequest holdFailBookingRequest) {
        return create(route, appVersion, selectedSeats, fromCity, toCity, journeyDate, noReturn, returnBookingRequest,
                holdFailBookingRequest, null, null, null, null, null, null, null, null, false, null, 0);
    }

    /**
     * The generated constructor takes arguments by position, so this order must match the
     * accessors exactly; swapping two Strings such as passengerMobile and passengerEmail still
     * compiles and stores them in the wrong fields.
     */
    public static BookingRequest create(Route route, String appVersion, List<Seat> selectedSeats, City fromCity,
                                        City toCity, String journeyDate, boolean noReturn,
                                        ReturnBookingRequest returnBookingRequest,
                                        BookingRequest holdFailBookingRequest, Pickup pickup, Dropoff dropoff,
                                        String passengerName, String passengerMobile, String passengerEmail,
                                        List<PaxDetails> paxDetailsList, String gstNumber, String companyName,
                                        boolean travelInsurance, String couponId, double couponDiscount) {
        return new AutoValue_BookingRequest(route, appVersion, selectedSeats, fromCity, toCity, journeyDate, noReturn,
                returnBookingRequest, holdFailBookingRequest, pickup, dropoff, passengerName, passengerMobile,
                passengerEmail, paxDetailsList, gstNumber, companyName, travelInsurance, couponId, couponDiscount);
    }
}
