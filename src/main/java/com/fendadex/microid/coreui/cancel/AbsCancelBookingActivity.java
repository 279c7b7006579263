package com.fendadex.microid.coreui.cancel;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendadex.microid.coreapi.model.BookingDetails;
import com.fendadex.microid.coreapi.model.CancellationPolicy;
import com.fendadex.microid.coreapi.model.PaxDetails;
import com.fendadex.microid.coreui.base.BaseActivity;
import com.fendadex.microid.coreui.base.Ui;

import java.util.ArrayList;
import java.util.List;

/** Ticks the passengers to cancel and shows their refund under the cancellation policies. */
public abstract class AbsCancelBookingActivity extends BaseActivity {
    protected abstract void gotoHomeActivity();

    protected abstract void startConfirmCancelActivity(String pnrNo, String ticketNo, double refundAmount,
                                                       List<PaxDetails> selected, List<PaxDetails> paxDetails,
                                                       List<CancellationPolicy> cancellationPolicies);

    /**
     * The fares of the selected passengers less the charge of the policy with the largest hours
     * before departure not above hoursLeft; when no policy applies there is no refund.
     */
    public static double refund(List<PaxDetails> selected, List<CancellationPolicy> policies, double hoursLeft) {
        CancellationPolicy applies = null;
        for (CancellationPolicy policy : policies) {
            if (policy.hoursBefore() <= hoursLeft && (applies == null || policy.hoursBefore() > applies.hoursBefore())) {
                applies = policy;
            }
        }
        if (applies == null) return 0;
        double fares = 0;
        for (PaxDetails pax : selected) fares += pax.fare();
        return fares * (100 - applies.chargePercent()) / 100;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookingDetails booking = getIntent().getParcelableExtra("intent_booking_details");
        List<PaxDetails> paxDetails = booking.bookingRequest().paxDetailsList();
        List<CancellationPolicy> policies = booking.cancellationPolicies();
        double hoursLeft = (booking.departureTime() - System.currentTimeMillis()) / 3_600_000.0;
        List<PaxDetails> selected = new ArrayList<>();
        LinearLayout column = Ui.column(this);
        TextView refund = Ui.text(column, "Refund: 0.0");
        for (PaxDetails pax : paxDetails) {
            Ui.check(column, pax.name() + ", seat " + pax.seatNumber() + ", " + pax.fare()).setOnCheckedChangeListener((box, on) -> {
                if (on) selected.add(pax);
                else selected.remove(pax);
                refund.setText("Refund: " + refund(selected, policies, hoursLeft));
            });
        }
        Ui.button(column, "Cancel tickets", v -> {
            if (selected.isEmpty()) Ui.toast(this, "Choose the passengers to cancel");
            else startConfirmCancelActivity(getIntent().getStringExtra("intent_pnr_no"), booking.ticketNo(),
                    refund(selected, policies, hoursLeft), selected, paxDetails, policies);
        });
        Ui.button(column, "Home", v -> gotoHomeActivity());
        setContentView(Ui.scroll(column));
    }
}
