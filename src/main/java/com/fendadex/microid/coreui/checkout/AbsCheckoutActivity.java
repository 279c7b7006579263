/*
 * Runs the web payment step in a full-screen WebView and forwards its outcome to
 * gotoBookingResult. The booking request and order id it passes come from the launching intent.
 */
package com.fendadex.microid.coreui.checkout;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.base.*;

/** Posts the screen's text extras to getPaymentUrl(); a page under getPgUrl() that carries status ends it. */
public abstract class AbsCheckoutActivity extends BaseActivity {
    protected abstract String getPgUrl();
    protected abstract String getPaymentUrl();
    public abstract void gotoBookingResult(int status, BookingRequest request, String orderId);

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Uri.Builder form = new Uri.Builder();
        Bundle extras = getIntent().getExtras();
        // Only String extras become form fields, with "intent_" removed: intent_order_id=A1 posts
        // order_id=A1. The parcelable booking request is left out.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof String value) form.appendQueryParameter(key.replace("intent_", ""), value);
        }
        // Created without a URL, so the POST below is the WebView's first load.
        WebView page = Ui.page(this, null, getPgUrl(), (status, url) -> {
            gotoBookingResult(status, getIntent().getParcelableExtra("intent_booking_request"), getIntent().getStringExtra("intent_order_id"));
            // Closes checkout after handing the status on to the result screen.
            finish();
        });
        setContentView(page);
        page.postUrl(getPaymentUrl(), form.build().getEncodedQuery().getBytes());
    }
}
