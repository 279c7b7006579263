package com.fendadex.microid.coreui.checkout;

import android.net.Uri;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.base.PaymentPageActivity;

public abstract class AbsCheckoutActivity extends PaymentPageActivity {
    public abstract void gotoBookingResult(int status, BookingRequest request, String orderId);

    @Override
    protected void onReturn(int status, Uri url) {
        gotoBookingResult(status, getIntent().getParcelableExtra("intent_booking_request"),
                getIntent().getStringExtra("intent_order_id"));
    }
}
