/*
 * Shows a page loaded from the intent_url extra, built by Ui.page, and once the page's callback
 * reports a status it returns that status to the caller and finishes.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendadex.microid.coreui.base.Ui;

public class MantisPgDebitCardActivity extends Activity {
    public static void start(Activity activity, int requestCode, String url, String orderId) {
        activity.startActivityForResult(new Intent(activity, MantisPgDebitCardActivity.class).putExtra("intent_url", url), requestCode);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(Ui.page(this, getIntent().getStringExtra("intent_url"), "", (status, url) -> {
            // The result code is always RESULT_OK, so the outcome is only in the status extra.
            setResult(RESULT_OK, new Intent().putExtra("status", status));
            finish();
        }));
    }
}
