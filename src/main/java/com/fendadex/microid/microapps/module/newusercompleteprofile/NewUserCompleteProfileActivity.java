/*
 * Opens the complete-profile screen for a result, delivered to the caller's onActivityResult under
 * requestCode.
 */
package com.fendadex.microid.microapps.module.newusercompleteprofile;

import android.app.Activity;
import android.content.Intent;

public class NewUserCompleteProfileActivity extends Activity {
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NewUserCompleteProfileActivity.class), requestCode);
    }
}
