package com.fendadex.microid.coreui.base;

import android.net.Uri;
import android.os.*;
import android.webkit.WebView;

/** Posts the screen's text extras to getPaymentUrl(); a page under getPgUrl() that carries status ends it. */
public abstract class PaymentPageActivity<R extends Parcelable> extends BaseActivity {
    protected abstract String getPgUrl();
    protected abstract String getPaymentUrl();
    public abstract void gotoBookingResult(int status, R request, String id);

    protected String id(Uri returnUrl) {
        return getIntent().getStringExtra("intent_order_id");
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Uri.Builder form = new Uri.Builder();
        Bundle extras = getIntent().getExtras();
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof String value) form.appendQueryParameter(key.replace("intent_", ""), value);
        }
        WebView page = Ui.page(this, null, getPgUrl(), (status, url) -> {
            gotoBookingResult(status, getIntent().getParcelableExtra("intent_booking_request"), id(url));
            finish();
        });
        setContentView(page);
        page.postUrl(getPaymentUrl(), form.build().getEncodedQuery().getBytes());
    }
}
