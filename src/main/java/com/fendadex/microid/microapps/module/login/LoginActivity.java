package com.fendadex.microid.microapps.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;

import static com.fendadex.microid.coreapi.ApiClient.json;

public class LoginActivity extends BaseActivity {
    public static void start(Activity activity, int requestCode, String mobile) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class).putExtra("intent_mobile", mobile), requestCode);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        EditText mobile = Ui.field(column, "Mobile"), code = Ui.field(column, "Code");
        mobile.setText(getIntent().getStringExtra("intent_mobile"));
        Ui.button(column, "Send code", v -> call("otp", json("mobile", Ui.value(mobile)), r -> Ui.toast(this, "Code sent")));
        Ui.button(column, "Log in", v -> call("otp", json("mobile", Ui.value(mobile), "otp", Ui.value(code)), r -> {
            prefs().edit().putString("mobile", Ui.value(mobile)).apply();
            setResult(RESULT_OK, new Intent().putExtra("new_user", r.optBoolean("new_user")));
            finish();
        }));
    }
}
