/*
 * Shows the /gallery page of the host in the website_url_param extra, replacing the scroll column
 * with a WebView. A missing extra puts the text "null" in place of the host.
 */
package com.fendadex.microid.coreui.gallery;

import android.os.Bundle;

import com.fendadex.microid.coreui.base.*;

public abstract class AbsGalleryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(Ui.page(this, "https://" + getIntent().getStringExtra("website_url_param") + "/gallery", null, null));
    }
}
