/*
 * Lets the user pick which passengers of a booking to cancel, shows a live refund figure, and
 * hands the choice to a confirmation screen. The static refund method serves both the checkbox
 * listener and the cancel button. Both pass the same hours-left value, computed once in onCreate.
 */
package com.fendadex.microid.coreui.cancel;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.*;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.*;

import java.util.*;

public abstract class AbsCancelBookingActivity extends BaseActivity {
    protected abstract void gotoHomeActivity();
    protected abstract void startConfirmCancelActivity(String pnr, String ticketNo, double refund, List<PaxDetails> selected,
            List<PaxDetails> pax, List<CancellationPolicy> policies);

    /** The selected fares less the charge of the policy with the most hours before departure not above hoursLeft; none: 0. */
    public static double refund(List<PaxDetails> selected, List<CancellationPolicy> policies, double hoursLeft) {
        CancellationPolicy applies = null;
        for (CancellationPolicy p : policies) {
            // The strict > keeps the first of two policies with equal hours. Example: policies (24
            // h, 10%) and (48 h, 50%) with 30 hours left pick the 24-hour one; with 10 hours left
            // none applies.
            if (p.hoursBefore() <= hoursLeft && (applies == null || p.hoursBefore() > applies.hoursBefore())) applies = p;
        }
        // Continuing the example, selected fares of 100 and 200 give 300 × 90 / 100 = 270. An
        // empty selection sums to 0.
        return applies == null ? 0 : selected.stream().mapToDouble(PaxDetails::fare).sum() * (100 - applies.chargePercent()) / 100;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        BookingDetails booking = getIntent().getParcelableExtra("intent_booking_details");
        List<PaxDetails> pax = booking.bookingRequest().paxDetailsList(), selected = new ArrayList<>();
        List<CancellationPolicy> policies = booking.cancellationPolicies();
        // Computed once when the screen opens, so the refund does not change while the user waits;
        // after departure it is negative.
        double hoursLeft = (booking.departureTime() - System.currentTimeMillis()) / (double) DateUtils.HOUR_IN_MILLIS;
        TextView refund = Ui.text(column, "Refund: 0.0");
        for (PaxDetails p : pax) {
            // Each toggle edits selected and recomputes the shown refund from the full current
            // selection.
            Ui.add(column, new CheckBox(this), p.name() + ", seat " + p.seatNumber() + ", " + p.fare()).setOnCheckedChangeListener((box, on) -> {
                if (on) selected.add(p);
                else selected.remove(p);
                refund.setText("Refund: " + refund(selected, policies, hoursLeft));
            });
        }
        Ui.button(column, "Cancel tickets", v -> {
            // An empty selection is refused with a toast. Otherwise the refund is recomputed from
            // the same inputs, and the PNR comes from the intent_pnr_no extra, not from
            // booking.pnr().
            if (selected.isEmpty()) Ui.toast(this, "Choose the passengers to cancel");
            else startConfirmCancelActivity(getIntent().getStringExtra("intent_pnr_no"), booking.ticketNo(),
                    refund(selected, policies, hoursLeft), selected, pax, policies);
        });
        Ui.button(column, "Home", v -> gotoHomeActivity());
    }
}
