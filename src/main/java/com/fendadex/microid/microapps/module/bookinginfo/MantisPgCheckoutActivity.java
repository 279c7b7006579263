/*
 * Runs the Mantis payment gateway checkout for a booking. It is launched for a result with the
 * booking request, a payment token and a fixed app version string. The overrides send the user to
 * one of three places: the debit card page under request code 2010, the payment-failed page under
 * 2000, or the booking result screen with the transaction status and order id.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.mantispgcheckout.AbsMantisPgCheckoutActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;

public class MantisPgCheckoutActivity extends AbsMantisPgCheckoutActivity {



    public static void start(Activity activity, int requestCode, BookingRequest bookingRequest,
                             String paymentToken) {
        Intent intent = new Intent(activity, MantisPgCheckoutActivity.class);
        intent.putExtra("intent_booking_request", bookingRequest);
        intent.putExtra("intent_payment_token", paymentToken);
        intent.putExtra("intent_app_version", "23.02.02");
        // The requestCode comes back to the caller together with this activity's result;
        // BookingInfoActivity passes 201.
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    public void gotoBookingResult(int transactionStatus, BookingRequest request,String orderId) {
        BookingResultActivity.start(this,request, transactionStatus, orderId,false);
    }

    @Override
    protected void callMantisPgDebitCardPage(String envDebitCardPaymentAPI, String orderId) {
        MantisPgDebitCardActivity.start(this,
                2010, envDebitCardPaymentAPI, orderId);
    }

    @Override
    protected void callMantisPGPaymentFailedPage(String orderId) {
        MantisPGPaymentFailedActivity.start(this, 2000, orderId);
    }


}
