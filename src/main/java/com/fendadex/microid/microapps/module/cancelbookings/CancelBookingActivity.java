/*
 * Hosts the cancellation of one PNR and supplies injection and navigation to its base screen. The
 * launcher passes the PNR, booking details and agent identifier as extras. Once passengers are
 * chosen, the base hands the refund amount, passenger lists and policies to the confirmation step.
 */
package com.fendadex.microid.microapps.module.cancelbookings;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingDetails;
import com.fendadex.microid.coreapi.model.CancellationPolicy;
import com.fendadex.microid.coreapi.model.PaxDetails;
import com.fendadex.microid.coreui.cancel.AbsCancelBookingActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.home.HomeActivity;

import java.util.List;

public class CancelBookingActivity extends AbsCancelBookingActivity {

    public static void starter(Context context, String pnrNumber, BookingDetails bookingDetails) {

        Intent intent = new Intent(context, CancelBookingActivity.class);
        intent.putExtra("intent_pnr_no", pnrNumber);
        intent.putExtra("intent_booking_details", bookingDetails);
        // The agent identifier is stored as an int extra and has the same value that the
        // booking-result and contact-us screens return.
        intent.putExtra("intent_agent_id", 37112);
        context.startActivity(intent);

    }

    @Override
    protected void initDependencies() {
        App.get(this)
                .getComponent()
                .inject(this);
    }

    @Override
    protected void gotoHomeActivity() {
        HomeActivity.start(this);

    }

    @Override
    protected void startConfirmCancelActivity(String pnrNo, String ticketNo, double refundAmount,
                                              List<PaxDetails> selected, List<PaxDetails> paxDetails,
                                              List<CancellationPolicy> cancellationPolicies) {
        // Forwards every argument unchanged and in the same order, including both the selected
        // passengers and the full passenger list.
        ConfirmCancelActivity.start(this, pnrNo, ticketNo, refundAmount,
                                    selected,paxDetails,cancellationPolicies);
    }
}
