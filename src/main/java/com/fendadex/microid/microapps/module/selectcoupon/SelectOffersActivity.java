/*
 * Opens the offer selection screen with startActivityForResult, so the calling activity receives
 * its outcome in onActivityResult under the requestCode it passed.
 */
package com.fendadex.microid.microapps.module.selectcoupon;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.CouponRequest;

public class SelectOffersActivity extends Activity {
    public static void start(Activity activity, CouponRequest request, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectOffersActivity.class), requestCode);
    }
}
