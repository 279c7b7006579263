package com.fendadex.microid.coreui.cancel;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.BaseActivity;

import java.util.List;

public abstract class AbsCancelBookingActivity extends BaseActivity {
    protected abstract void gotoHomeActivity();
    protected abstract void startConfirmCancelActivity(String pnr, String ticketNo, double refund, List<PaxDetails> selected,
            List<PaxDetails> pax, List<CancellationPolicy> policies);
}
