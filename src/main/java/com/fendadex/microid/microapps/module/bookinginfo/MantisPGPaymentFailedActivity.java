package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

public class MantisPGPaymentFailedActivity extends Activity {
    public static void start(Activity activity, int requestCode, String orderId) {
        activity.startActivityForResult(new Intent(activity, MantisPGPaymentFailedActivity.class), requestCode);
    }
}
