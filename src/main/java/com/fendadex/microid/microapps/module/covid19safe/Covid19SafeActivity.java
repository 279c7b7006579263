/*
 * Displays a safety information page from a fixed address. It is launched for a result, so the
 * calling activity receives the outcome under its own request code, and its dependencies come from
 * the app component.
 */
package com.fendadex.microid.microapps.module.covid19safe;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreui.covid19.AbsCovid19SafeActivity;
import com.fendadex.microid.microapps.App;

public class Covid19SafeActivity extends AbsCovid19SafeActivity {

    public static void start(Activity ctx, int requestCode) {
        // The caller's request code is passed straight through, and the caller tells this screen's
        // result apart by that code.
        ctx.startActivityForResult(new Intent(ctx, Covid19SafeActivity.class), requestCode);
    }

    @Override
    protected void initDependencies() {

        App.get(this)
                .getComponent()
                .inject(this);
    }

    @Override
    protected String getPgUrl() {
        return "http://www.busoperator.example/covidsafe?_src=app";
    }
}
