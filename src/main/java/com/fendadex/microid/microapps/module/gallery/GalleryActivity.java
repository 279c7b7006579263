/*
 * Opens the gallery screen and passes it a bare site domain derived from a fixed website address.
 * Dependencies are injected from the app component.
 */
package com.fendadex.microid.microapps.module.gallery;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreui.gallery.AbsGalleryActivity;
import com.fendadex.microid.microapps.App;

import timber.log.Timber;

public class GalleryActivity extends AbsGalleryActivity {

    private static final String WEBSITE_URL_PARAMETER = "website_url_param";

    public static void start(Context ctx) {

        String[] argUrl = "http://www.busoperator.example/".split("\\.", 2)[1].split("/");
        Timber.d(argUrl[0]);

        Intent intent = new Intent(ctx, GalleryActivity.class);
        intent.putExtra(WEBSITE_URL_PARAMETER, argUrl[0]);
        ctx.startActivity(intent);
    }

    @Override
    protected void initDependencies() {
        // Injects through the base context rather than passing the activity itself.
        App.get(getBaseContext())
                .getComponent()
                .inject(this);
    }
}
