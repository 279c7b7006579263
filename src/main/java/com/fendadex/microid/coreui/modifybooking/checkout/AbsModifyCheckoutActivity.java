/*
 * Declares the two URLs and the result hook for paying for a booking change. Unlike
 * AbsCheckoutActivity, it builds no WebView, so subclasses carry out the whole flow.
 */
package com.fendadex.microid.coreui.modifybooking.checkout;

import com.fendadex.microid.coreapi.model.ModifyBookingRequest;
import com.fendadex.microid.coreui.base.BaseActivity;

public abstract class AbsModifyCheckoutActivity extends BaseActivity {
    protected abstract String getPgUrl();
    protected abstract String getPaymentUrl();
    public abstract void gotoBookingResult(int status, ModifyBookingRequest request, String pnr);
}
