/*
 * Confirmation screen of the cancel flow. start packs the PNR, ticket number, refund, chosen
 * passengers and the caller's agent id into the intent. onCreate lists them under the refund line
 * and adds a Confirm button that sends a cancel call built from those same extras. The refund line
 * doubles as the status line, so the Cancelled note is appended to it rather than shown as a new
 * row.
 */
package com.fendadex.microid.microapps.module.cancelbookings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;

import java.util.*;

import static com.fendadex.microid.coreapi.ApiClient.json;

public class ConfirmCancelActivity extends BaseActivity {
    public static void start(Activity activity, String pnr, String ticketNo, double refund, List<PaxDetails> selected,
                             List<PaxDetails> pax, List<CancellationPolicy> policies) {
        // The chosen passengers are copied into an ArrayList, the list type an Intent extra can
        // hold. The agent id is read from the calling screen's own intent, which gives 0 when it
        // has none.
        activity.startActivity(new Intent(activity, ConfirmCancelActivity.class).putExtra("intent_pnr_no", pnr)
                .putExtra("intent_ticket_no", ticketNo).putExtra("intent_refund", refund).putExtra("intent_selected", new ArrayList<>(selected))
                .putExtra("intent_agent_id", activity.getIntent().getIntExtra("intent_agent_id", 0)));
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Intent in = getIntent();
        TextView status = Ui.text(column, "Refund: " + in.getDoubleExtra("intent_refund", 0));
        List<String> seats = new ArrayList<>();
        // Seat numbers are gathered while the rows are drawn, in the order the passengers were
        // chosen. The Confirm lambda captures this list, so the cancel call sends exactly the
        // seats shown.
        for (PaxDetails p : in.<PaxDetails>getParcelableArrayListExtra("intent_selected")) {
            Ui.text(column, p.name() + ", seat " + p.seatNumber());
            seats.add(p.seatNumber());
        }
        Ui.button(column, "Confirm", v -> call("cancel", json("pnr", in.getStringExtra("intent_pnr_no"), "ticket_no",
                in.getStringExtra("intent_ticket_no"), "seats", seats, "agent_id", in.getIntExtra("intent_agent_id", 0)),
                r -> status.append("\nCancelled")));
    }
}
