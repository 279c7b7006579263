package com.fendadex.microid.microapps.module.cancelbookings;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.*;

import java.util.List;

public class ConfirmCancelActivity extends Activity {
    public static void start(Activity activity, String pnr, String ticketNo, double refund, List<PaxDetails> selected,
                             List<PaxDetails> pax, List<CancellationPolicy> policies) {
        activity.startActivity(new Intent(activity, ConfirmCancelActivity.class));
    }
}
