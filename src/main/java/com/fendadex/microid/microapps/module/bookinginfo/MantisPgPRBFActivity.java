package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.fendadex.microid.coreui.base.WebPage;

/** The gateway's card page; the status of its return URL goes back as the result. */
public class MantisPgPRBFActivity extends Activity {
    public static void start(Activity activity, int requestCode, String url, String orderId) {
        activity.startActivityForResult(new Intent(activity, MantisPgPRBFActivity.class).putExtra("intent_url", url)
                .putExtra("intent_order_id", orderId), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Order " + getIntent().getStringExtra("intent_order_id"));
        WebView page = WebPage.create(this, "", (status, url) -> {
            setResult(RESULT_OK, new Intent().putExtra("status", status));
            finish();
        });
        setContentView(page);
        page.loadUrl(getIntent().getStringExtra("intent_url"));
    }
}
