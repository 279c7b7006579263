package com.fendadex.microid.microapps.module.cancelbookings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;

import java.util.*;

import static com.fendadex.microid.coreapi.ApiClient.json;

/** Shows the refund and the passengers to cancel; Confirm cancels them under the starter's agent id. */
public class ConfirmCancelActivity extends BaseActivity {
    public static void start(Activity activity, String pnrNo, String ticketNo, double refundAmount,
                             List<PaxDetails> selected, List<PaxDetails> paxDetails,
                             List<CancellationPolicy> cancellationPolicies) {
        activity.startActivity(new Intent(activity, ConfirmCancelActivity.class).putExtra("intent_pnr_no", pnrNo)
                .putExtra("intent_ticket_no", ticketNo).putExtra("intent_refund", refundAmount)
                .putParcelableArrayListExtra("intent_selected", new ArrayList<>(selected))
                .putExtra("intent_agent_id", activity.getIntent().getIntExtra("intent_agent_id", 0)));
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        LinearLayout column = Ui.column(this);
        TextView status = Ui.text(column, "Refund: " + in.getDoubleExtra("intent_refund", 0));
        List<String> seats = new ArrayList<>();
        for (PaxDetails p : in.<PaxDetails>getParcelableArrayListExtra("intent_selected")) {
            Ui.text(column, p.name() + ", seat " + p.seatNumber());
            seats.add(p.seatNumber());
        }
        Ui.button(column, "Confirm", v -> call("cancel", json("pnr", in.getStringExtra("intent_pnr_no"), "ticket_no",
                in.getStringExtra("intent_ticket_no"), "seats", seats, "agent_id", in.getIntExtra("intent_agent_id", 0)),
                r -> status.append("\nCancelled")));
        setContentView(column);
    }
}
