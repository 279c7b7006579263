package com.fendadex.microid.coreui.base;

import android.app.*;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.*;

import com.fendadex.microid.coreapi.ApiClient;

import org.json.JSONObject;

import java.util.function.Consumer;

import javax.inject.Inject;

public abstract class BaseActivity extends Activity {
    @Inject
    protected ApiClient api;
    protected LinearLayout column;

    protected abstract void initDependencies();

    /** Injects, then shows an empty scrolling column for the screen's views. */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        initDependencies();
        column = Ui.column(this);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    /** Calls the server: an error reply is shown, any other goes to onReply. */
    protected void call(String name, JSONObject body, Consumer<JSONObject> onReply) {
        api.call(name, body, reply -> {
            if (reply.has("error")) Ui.toast(this, reply.optString("error"));
            else onReply.accept(reply);
        });
    }

    /** Keeps the login and the past passengers. */
    protected SharedPreferences prefs() {
        return getSharedPreferences("app", MODE_PRIVATE);
    }

    protected void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
