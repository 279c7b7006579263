/*
 * Hosts the payment step of a booking. A caller launches it for a result and passes the booking
 * request, payment gateway details and an order id as intent extras. The inherited checkout flow
 * then uses the two fixed gateway and payment addresses supplied here. When a transaction ends,
 * control passes to the booking result screen with the status and order id.
 */
package com.fendadex.microid.microapps.module.booking;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.checkout.AbsCheckoutActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;

public class CheckoutActivity extends AbsCheckoutActivity {
    @Override
    protected void initDependencies() {
        // Fills this activity's injected fields from the application-wide component, so those
        // fields stay unset until this runs.
        App.get(this).getComponent().inject(this);
    }

    public static void start(Activity activity, int reqCode, BookingRequest bookingRequest,
                             String pgDetails, String orderId) {
        Intent intent = new Intent(activity, CheckoutActivity.class);
        intent.putExtra("intent_booking_request", bookingRequest);
        intent.putExtra("intent_pg_details", pgDetails);
        // Sends a fixed app version string rather than one read from the installed package.
        intent.putExtra("intent_app_version", "23.02.02");
        intent.putExtra("intent_order_id", orderId);
        // The reqCode comes back to the caller's onActivityResult, and that is how the caller
        // tells this result apart from others.
        activity.startActivityForResult(intent, reqCode);
    }




    @Override
    protected String getPgUrl() {
        return "https://www.busoperator.example/";
    }

    @Override
    protected String getPaymentUrl() {
        return "https://www.busoperator.example/api/payment/makePaymentAPPV4";
    }

    @Override
    public void gotoBookingResult(int transactionStatus, BookingRequest bookingRequest,String orderId) {
        BookingResultActivity.start(this,bookingRequest,transactionStatus, orderId,false);
    }
}
