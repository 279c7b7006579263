package com.fendadex.microid.microapps.module.newusercompleteprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreui.base.BaseActivity;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.microapps.App;

/** A new user's name and email, saved to the logged-in mobile's profile. */
public class NewUserCompleteProfileActivity extends BaseActivity {
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NewUserCompleteProfileActivity.class), requestCode);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = Ui.column(this);
        EditText name = Ui.field(column, "Name");
        EditText email = Ui.field(column, "Email");
        Ui.button(column, "Save", v -> call("profile", ApiClient.json(
                "mobile", getSharedPreferences("login", MODE_PRIVATE).getString("mobile", null),
                "name", Ui.value(name), "email", Ui.value(email)), reply -> {
            setResult(RESULT_OK);
            finish();
        }));
        setContentView(column);
    }
}
