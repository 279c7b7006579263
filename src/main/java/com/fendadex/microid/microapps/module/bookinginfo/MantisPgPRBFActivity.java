package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

public class MantisPgPRBFActivity extends Activity {
    public static void start(Activity activity, int requestCode, String url, String orderId) {
        activity.startActivityForResult(new Intent(activity, MantisPgPRBFActivity.class), requestCode);
    }
}
