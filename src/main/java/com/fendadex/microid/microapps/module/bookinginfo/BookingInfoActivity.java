/*
 * Gathers the booking details between seat selection and payment, then routes the user onward.
 * start builds the BookingRequest from the chosen route, seats, cities and date. The overrides
 * then supply this app's fragments for pickup, drop-off, passenger details and checkout review.
 * Login, profile completion, coupon selection and both payment paths are launched with fixed
 * request codes, and a failed seat hold sends the user back to the seat chart. One fixed website
 * address feeds both the parsed website URL and the host name returned by getWebUrl.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreapi.model.ConcessionPassDetails;
import com.fendadex.microid.coreapi.model.ConcessionPassWithSeat;
import com.fendadex.microid.coreapi.model.CouponRequest;
import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreapi.model.Offer;
import com.fendadex.microid.coreapi.model.OfferData;
import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.coreapi.model.appliedofferresponse.OfferResponse;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragment;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragmentV2;
import com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.login.LoginActivity;
import com.fendadex.microid.microapps.module.newusercompleteprofile.NewUserCompleteProfileActivity;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;
import com.fendadex.microid.microapps.module.selectcoupon.SelectOffersActivity;

import java.util.ArrayList;
import java.util.List;

public class BookingInfoActivity extends AbsBookingInfoActivity {



    public static void start(Activity activity, int requestCode, Route route, List<Seat> selectedSeats,
                             City fromCity, City toCity, String journeyDate, ReturnBookingRequest returnBookingRequest,
                             BookingRequest holdFailBookingRequest) {
        BookingRequest bookingRequest;
        Intent intent = new Intent(activity, BookingInfoActivity.class);

        // The four branches differ only in the boolean flag and in which optional requests they
        // pass. Each branch forwards exactly the values it tested, so the result is the same as
        // passing both requests as given, with the flag true only when returnBookingRequest is
        // null. For example, a return request with no hold failure takes the second branch, and
        // the flag is false.
        if (holdFailBookingRequest == null && returnBookingRequest == null)
            bookingRequest = BookingRequest.create(route, "23.02.02", selectedSeats,
                    fromCity, toCity, journeyDate, true, null, null);
        else if (holdFailBookingRequest == null && returnBookingRequest != null)
            bookingRequest = BookingRequest.create(route, "23.02.02", selectedSeats,
                    fromCity, toCity, journeyDate, false, returnBookingRequest, null);
        else if (holdFailBookingRequest != null && returnBookingRequest == null)
            bookingRequest = BookingRequest.create(route, "23.02.02", selectedSeats,
                    fromCity, toCity, journeyDate, true, null, holdFailBookingRequest);
        else
            bookingRequest = BookingRequest.create(route, "23.02.02", selectedSeats,
                    fromCity, toCity, journeyDate, false, returnBookingRequest, holdFailBookingRequest);


        intent.putExtra("intent_booking_request", bookingRequest);
        // The hold-fail request also travels as its own extra, besides being passed to
        // BookingRequest.create, and it may be null.
        intent.putExtra("intent_holdfail_booking_request", holdFailBookingRequest);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected AbsCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> seats,
                                                                  List<ConcessionPassWithSeat> concessionPassWithSeats,
                                                                  BookingRequest bookingRequest,
                                                                  BookingRequest holdFailBookingRequest){
        // Insurance is always passed as false for this app's review fragment, and the V2 variant
        // below does the same.
        return CheckoutReviewFragment.get(route, seats, concessionPassWithSeats, bookingRequest,
                    false, holdFailBookingRequest);
    }

    @Override
    protected AbsCheckoutReviewFragmentV2 getCheckoutReviewFragmentV2(Route route, List<Seat> seats, BookingRequest bookingRequest, BookingRequest holdFailBookingRequest) {
        return CheckoutReviewFragmentV2.get(route, seats,  bookingRequest,
                false, holdFailBookingRequest);
    }

    @Override
    public ChooseDropoffFragment callAbsDropOffFragment(List<Dropoff> dropoffs) {
        return DropoffFragment.get(dropoffs);
    }

    @Override
    protected void onCompleted(BookingRequest bookingRequest, String pgDetails, String orderId) {
        // Marks this screen's result as OK before checkout opens, so its caller receives RESULT_OK
        // whenever it finishes. The checkout's own result returns here under request code 201.
        setResult(Activity.RESULT_OK);
        CheckoutActivity.start(this, 201, bookingRequest,
                pgDetails, orderId);
    }

    @Override
    public void callSeatChartOnHoldFailure(ReturnBookingRequest returnBookingRequest, BookingRequest holdFailBookingRequest) {
        // holdFailBookingRequest is dereferenced for route, cities and date, so it must be
        // non-null here. The seat chart reopens for the same trip, with the return request carried
        // along.
        SeatChartActivity.start(
                this,
                holdFailBookingRequest,
                holdFailBookingRequest.route(),
                holdFailBookingRequest.fromCity(),
                holdFailBookingRequest.toCity(),
                holdFailBookingRequest.journeyDate(),
                returnBookingRequest,
                true
        );
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("https://www.busoperator.example/");
    }

    // Host part of the website URL
    @Override
    public String getWebUrl() {
        return "https://www.busoperator.example/".split("//",2)[1].split("/")[0];
    }

    @Override
    protected ChoosePickupFragment callPickupFragment(List<Pickup> pickups){
        return PickupFragment.get(pickups);
    }

    @Override
    public void loadCouponActivity(CouponRequest couponRequest) {
        // As in onCompleted, RESULT_OK is set on this screen before the coupon screen opens under
        // request code 1040.
        setResult(RESULT_OK);
        SelectOffersActivity.start(this,couponRequest,1040);
    }

    @Override
    protected void callOTPLoginActivity() {
        // The OTP login path and the OTP verify path share request code 1031 and differ only in
        // passing null instead of the mobile number, so a result handler cannot tell them apart by
        // code.
        LoginActivity.start(this,1031,null);
    }

    @Override
    public void callCompleteProfileActivity() {
        NewUserCompleteProfileActivity.start(this, 1036);
    }

    @Override
    public void callOtpVerifyFragment(String mobNo) {
        LoginActivity.start(this,1031,mobNo);
    }

    @Override
    public PassengerDetailFragment getPassengerDetailsFragment(
            List<Seat> selectedSeats,
            ReturnBookingRequest returnBookingRequest,
            BookingRequest holdFailBookingRequest,
            BookingRequest bookingRequestFromSeatchart,
            List<PastPassengerHistory> pastPassengerHistories, List<ConcessionPassDetails> concessionPassDetails) {

        return PassengerDetailsFragment.get(selectedSeats, returnBookingRequest, holdFailBookingRequest,
                bookingRequestFromSeatchart, pastPassengerHistories,concessionPassDetails);
    }

    @Override
    protected void callMantisPgCheckoutActivity(BookingRequest bookingRequest, String paymentToken) {
        // Uses request code 201, the same as the CheckoutActivity path, so both payment activities
        // report back under one code.
        MantisPgCheckoutActivity.start(this, 201, bookingRequest, paymentToken);
    }

    @Override
    public void updateFareAfterDiscount(OfferResponse offerResponse) {

    }

    @Override
    public void setCouponList(ArrayList<Offer> selectedOffers, ArrayList<Offer> availableOffers, ArrayList<Offer> otherOffers, OfferData offerData) {

    }

    @Override
    public void showGenderValidationStats(boolean genderValidation, String errMsg) {

    }

    @Override
    public void showGenderError() {

    }

    @Override
    public int agentID() {
        // Returns a fixed constant on every call, not a value read from configuration.
        return 37112;
    }
}
