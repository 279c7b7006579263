/*
 * Opens the login screen for a result, so the caller's onActivityResult receives it under
 * requestCode.
 */
package com.fendadex.microid.microapps.module.login;

import android.app.Activity;
import android.content.Intent;

public class LoginActivity extends Activity {
    public static void start(Activity activity, int requestCode, String mobile) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }
}
