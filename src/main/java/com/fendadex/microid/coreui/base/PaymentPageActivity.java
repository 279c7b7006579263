package com.fendadex.microid.coreui.base;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/** Posts the screen's text extras to getPaymentUrl(); a page under getPgUrl() that carries status ends it. */
public abstract class PaymentPageActivity extends BaseActivity {
    protected abstract String getPgUrl();
    protected abstract String getPaymentUrl();
    protected abstract void onReturn(int status, Uri url);

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Uri.Builder form = new Uri.Builder();
        Bundle extras = getIntent().getExtras();
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof String value) form.appendQueryParameter(key.replace("intent_", ""), value);
        }
        WebView page = Ui.page(this, null, getPgUrl(), (status, url) -> {
            onReturn(status, url);
            finish();
        });
        setContentView(page);
        page.postUrl(getPaymentUrl(), form.build().getEncodedQuery().getBytes());
    }
}
