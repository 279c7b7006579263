/*
 * Declares, without implementing, the hooks a booking-details screen needs. They build the pickup,
 * drop-off, passenger and checkout-review fragments, and move to the coupon, login, profile, OTP
 * and payment screens. Others update the screen with coupon and gender-validation results. It adds
 * no layout or logic beyond BaseActivity, so all behaviour lives in subclasses.
 */
package com.fendadex.microid.coreui.bookinginfo;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreapi.model.appliedofferresponse.OfferResponse;
import com.fendadex.microid.coreui.base.BaseActivity;
import com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;

import java.util.*;

public abstract class AbsBookingInfoActivity extends BaseActivity {
    /**
     * Two review variants exist; only this one also receives the concession passes chosen per
     * seat.
     */
    protected abstract AbsCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> seats,
            List<ConcessionPassWithSeat> passes, BookingRequest request, BookingRequest holdFail);
    protected abstract AbsCheckoutReviewFragmentV2 getCheckoutReviewFragmentV2(Route route, List<Seat> seats,
            BookingRequest request, BookingRequest holdFail);
    public abstract ChooseDropoffFragment callAbsDropOffFragment(List<Dropoff> dropoffs);
    protected abstract ChoosePickupFragment callPickupFragment(List<Pickup> pickups);
    /**
     * Receives the return and hold-failure requests alongside the current one, plus past
     * passengers and the available concession passes.
     */
    public abstract PassengerDetailFragment getPassengerDetailsFragment(List<Seat> seats, ReturnBookingRequest back,
            BookingRequest holdFail, BookingRequest request, List<PastPassengerHistory> past, List<ConcessionPassDetails> passes);
    protected abstract void onCompleted(BookingRequest request, String pgDetails, String orderId);
    public abstract void callSeatChartOnHoldFailure(ReturnBookingRequest back, BookingRequest holdFail);
    public abstract String getWebsiteURL();
    public abstract String getWebUrl();
    public abstract void loadCouponActivity(CouponRequest couponRequest);
    protected abstract void callOTPLoginActivity();
    public abstract void callCompleteProfileActivity();
    public abstract void callOtpVerifyFragment(String mobile);
    protected abstract void callMantisPgCheckoutActivity(BookingRequest request, String paymentToken);
    public abstract void updateFareAfterDiscount(OfferResponse offer);
    /**
     * Takes three separate Offer lists plus one OfferData; both types declare no members.
     */
    public abstract void setCouponList(ArrayList<Offer> selected, ArrayList<Offer> available, ArrayList<Offer> other, OfferData data);
    public abstract void showGenderValidationStats(boolean genderValidation, String errMsg);
    public abstract void showGenderError();
    /**
     * Unlike BaseFragment subclasses, this activity takes the site as getWebsiteURL and also
     * exposes getWebUrl.
     */
    public abstract int agentID();
}
