package com.fendadex.microid.coreui.modifybooking.checkout;

import android.net.Uri;

import com.fendadex.microid.coreapi.model.ModifyBookingRequest;
import com.fendadex.microid.coreui.base.PaymentPageActivity;

public abstract class AbsModifyCheckoutActivity extends PaymentPageActivity {
    public abstract void gotoBookingResult(int status, ModifyBookingRequest request, String pnr);

    @Override
    protected void onReturn(int status, Uri url) {
        gotoBookingResult(status, getIntent().getParcelableExtra("intent_booking_request"),
                url.getQueryParameter("pnr"));
    }
}
