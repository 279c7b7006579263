package com.fendadex.microid.coreui.checkout;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.base.BaseActivity;

public abstract class AbsCheckoutActivity extends BaseActivity {
    protected abstract String getPgUrl();
    protected abstract String getPaymentUrl();
    public abstract void gotoBookingResult(int status, BookingRequest request, String orderId);
}
