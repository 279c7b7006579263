package com.fendadex.microid.microapps.module.newusercompleteprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;

import static com.fendadex.microid.coreapi.ApiClient.json;

public class NewUserCompleteProfileActivity extends BaseActivity {
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NewUserCompleteProfileActivity.class), requestCode);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        EditText name = Ui.field(column, "Name"), email = Ui.field(column, "Email");
        Ui.button(column, "Save", v -> call("profile", json("mobile", prefs().getString("mobile", ""), "name", Ui.value(name), "email",
                Ui.value(email)), r -> {
            setResult(RESULT_OK);
            finish();
        }));
    }
}
