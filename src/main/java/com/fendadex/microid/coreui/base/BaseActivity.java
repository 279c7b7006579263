package com.fendadex.microid.coreui.base;

import android.app.*;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.fendadex.microid.coreapi.ApiClient;

import org.json.JSONObject;

import javax.inject.Inject;

public abstract class BaseActivity extends Activity {
    @Inject
    protected ApiClient api;

    protected abstract void initDependencies();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDependencies();
    }

    /** Calls the server: an error reply is shown, any other goes to onReply. */
    protected void call(String name, JSONObject body, ApiClient.Callback onReply) {
        api.call(name, body, reply -> {
            if (reply.has("error")) Ui.toast(this, reply.optString("error"));
            else onReply.onReply(reply);
        });
    }

    /** The login and past passengers, kept on the device. */
    protected SharedPreferences prefs() {
        return getSharedPreferences("app", MODE_PRIVATE);
    }

    protected void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
