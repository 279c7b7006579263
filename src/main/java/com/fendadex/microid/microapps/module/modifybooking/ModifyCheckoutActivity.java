/*
 * Runs the payment step of a booking modification and then shows its result. The launcher puts the
 * modification request and payment details into extras. After payment, the base calls back with a
 * transaction status and PNR, which this class rebuilds into a plain booking request for the
 * shared result screen, marked as a modification. The payment and gateway addresses are fixed
 * here.
 */
package com.fendadex.microid.microapps.module.modifybooking;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ModifyBookingRequest;
import com.fendadex.microid.coreui.modifybooking.checkout.AbsModifyCheckoutActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;

/**
 * @Description: Activity launches checkout payment gateway screen for
 * completing modify booking.
 */

public class ModifyCheckoutActivity extends AbsModifyCheckoutActivity {

    public static void start(Activity activity,
                             int requestCode,
                             ModifyBookingRequest bookingRequest,
                             String paxData,
                             boolean isRegisteredCustomer) {

        Intent intent = new Intent(activity, ModifyCheckoutActivity.class);
        // The key matches the one the booking-result launcher uses for its request, but here the
        // value is a modification request.
        intent.putExtra("intent_booking_request", bookingRequest);
        intent.putExtra("intent_pg_details", paxData);
        // The same version literal is passed to BookingRequest.create below, so changing the
        // version means editing both places.
        intent.putExtra("intent_app_version", "23.02.02");

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initDependencies() {
        App.get(this)
                .getComponent()
                .inject(this);
    }

    @Override
    public void gotoBookingResult(int transactionStatus,
                                  ModifyBookingRequest modifyBookingRequest,
                                  String pnrNo) {

        // Carries over the route, seats, pickup, drop-off, passenger, tax, insurance and coupon
        // data from the modification request. The remaining slots get null or false, so anything
        // the result screen reads from them is empty.
        BookingRequest bookingRequest = BookingRequest.create(modifyBookingRequest.route(), "23.02.02",
                                                              modifyBookingRequest.selectedSeats(), null,
                                                              null, null, false,
                                                              null, null,
                                                              modifyBookingRequest.pickup(), modifyBookingRequest.dropoff(),
                                                              modifyBookingRequest.passengerName(), modifyBookingRequest.passengerMobile(),
                                                              modifyBookingRequest.passengerEmail(), modifyBookingRequest.paxDetailsList(),
                                                              modifyBookingRequest.gstNumber(), modifyBookingRequest.companyName(),
                                                              modifyBookingRequest.travelInsurance(), modifyBookingRequest.couponId(),
                                                              modifyBookingRequest.couponDiscount());

        // The final true is the modification flag, which lands in the result screen's
        // modified-success extra.
        BookingResultActivity.start(this, bookingRequest,
                                    transactionStatus, pnrNo, true);
    }

    @Override
    protected String getPaymentUrl() {
        return "https://www.busoperator.example/api/payment/makePaymentAPPV4";
    }

    @Override
    protected String getPgUrl() {
        return "http://www.busoperator.example/";
    }
}
