package com.fendadex.microid.coreui.modifybooking.checkout;

import android.net.Uri;

import com.fendadex.microid.coreapi.model.ModifyBookingRequest;
import com.fendadex.microid.coreui.base.PaymentPageActivity;

public abstract class AbsModifyCheckoutActivity extends PaymentPageActivity<ModifyBookingRequest> {
    @Override
    protected String id(Uri returnUrl) {
        return returnUrl.getQueryParameter("pnr");
    }
}
