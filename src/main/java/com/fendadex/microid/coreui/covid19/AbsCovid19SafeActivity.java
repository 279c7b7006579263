/*
 * Replaces BaseActivity's scroll column with a WebView that loads getPgUrl() directly, with no
 * return handling.
 */
package com.fendadex.microid.coreui.covid19;

import android.os.Bundle;

import com.fendadex.microid.coreui.base.*;

public abstract class AbsCovid19SafeActivity extends BaseActivity {
    protected abstract String getPgUrl();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(Ui.page(this, getPgUrl(), null, null));
    }
}
