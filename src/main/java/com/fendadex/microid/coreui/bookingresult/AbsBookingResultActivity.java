package com.fendadex.microid.coreui.bookingresult;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.base.BaseActivity;

public abstract class AbsBookingResultActivity extends BaseActivity {
    protected abstract void gotoHomeActivity();
    public abstract void openTnC();
    public abstract void openPrivacy();
    protected abstract void passReturnBookingParams(BookingRequest request, boolean isModifiedBooking);
    public abstract int agentId();
    public abstract int getBrandLogo();
}
