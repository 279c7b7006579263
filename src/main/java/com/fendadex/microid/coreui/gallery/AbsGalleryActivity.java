package com.fendadex.microid.coreui.gallery;

import android.os.Bundle;

import com.fendadex.microid.coreui.base.*;

public abstract class AbsGalleryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WebPage.show(this, "https://" + getIntent().getStringExtra("website_url_param") + "/gallery"));
    }
}
