package com.fendadex.microid.coreui.checkout;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.base.PaymentPageActivity;

public abstract class AbsCheckoutActivity extends PaymentPageActivity<BookingRequest> {
}
