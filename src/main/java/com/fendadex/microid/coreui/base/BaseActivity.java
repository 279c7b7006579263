/*
 * Base for every screen: injects dependencies, then lays out a scrollable vertical column that
 * subclasses fill. It also wraps ApiClient calls so that error replies become a toast instead of
 * reaching the handler.
 */
package com.fendadex.microid.coreui.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;

import com.fendadex.microid.coreapi.ApiClient;

import org.json.JSONObject;

import java.util.function.Consumer;

import javax.inject.Inject;

public abstract class BaseActivity extends Activity {
    @Inject
    protected ApiClient api;
    /**
     * Filled in by onCreate, so subclasses may add views only after super.onCreate returns.
     */
    protected LinearLayout column;

    protected abstract void initDependencies();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Must inject api before any call; it runs before the view is built so that subclasses
        // have both once super.onCreate returns.
        initDependencies();
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column = Ui.column(this));
        setContentView(scroll);
    }

    protected void call(String name, JSONObject body, Consumer<JSONObject> onReply) {
        api.call(name, body, reply -> {
            // onReply only ever sees successful replies; after an error nothing else happens, so
            // the screen stays as it was.
            if (reply.has("error")) Ui.toast(this, reply.optString("error"));
            else onReply.accept(reply);
        });
    }
}
