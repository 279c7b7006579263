package com.fendadex.microid.microapps.module.cancelbookings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.CancellationPolicy;
import com.fendadex.microid.coreapi.model.PaxDetails;
import com.fendadex.microid.coreui.base.BaseActivity;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.microapps.App;

import java.util.ArrayList;
import java.util.List;

/** Shows the refund and the passengers to cancel; Confirm cancels them on the server. */
public class ConfirmCancelActivity extends BaseActivity {
    /** The agent id is the one that the cancelling screen was started with. */
    public static void start(Activity activity, String pnrNo, String ticketNo, double refundAmount,
                             List<PaxDetails> selected, List<PaxDetails> paxDetails,
                             List<CancellationPolicy> cancellationPolicies) {
        Intent intent = new Intent(activity, ConfirmCancelActivity.class);
        intent.putExtra("intent_pnr_no", pnrNo);
        intent.putExtra("intent_ticket_no", ticketNo);
        intent.putExtra("intent_refund", refundAmount);
        intent.putParcelableArrayListExtra("intent_selected", new ArrayList<>(selected));
        intent.putExtra("intent_agent_id", activity.getIntent().getIntExtra("intent_agent_id", 0));
        activity.startActivity(intent);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        List<PaxDetails> selected = intent.getParcelableArrayListExtra("intent_selected");
        List<String> seats = new ArrayList<>();
        LinearLayout column = Ui.column(this);
        TextView status = Ui.text(column, "Refund: " + intent.getDoubleExtra("intent_refund", 0));
        for (PaxDetails pax : selected) {
            Ui.text(column, pax.name() + ", seat " + pax.seatNumber());
            seats.add(pax.seatNumber());
        }
        Ui.button(column, "Confirm", v -> call("cancel", ApiClient.json("pnr", intent.getStringExtra("intent_pnr_no"),
                "ticket_no", intent.getStringExtra("intent_ticket_no"), "seats", seats,
                "agent_id", intent.getIntExtra("intent_agent_id", 0)), reply -> status.append("\nCancelled")));
        setContentView(column);
    }
}
