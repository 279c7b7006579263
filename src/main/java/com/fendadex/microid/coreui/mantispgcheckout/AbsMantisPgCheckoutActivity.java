package com.fendadex.microid.coreui.mantispgcheckout;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.base.BaseActivity;

public abstract class AbsMantisPgCheckoutActivity extends BaseActivity {
    public abstract void gotoBookingResult(int status, BookingRequest request, String orderId);
    protected abstract void callMantisPgPDBFPage(String debitCardApi, String orderId);
    protected abstract void callMantisPGPaymentFailedPage(String orderId);
}
