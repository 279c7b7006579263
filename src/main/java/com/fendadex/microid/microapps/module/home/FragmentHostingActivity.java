/*
 * Hosts whichever HomeContent entry it was started with. The enum constant travels as a
 * Serializable extra, gives the window its title, and its supplier makes the fragment that fills
 * the content view.
 */
package com.fendadex.microid.microapps.module.home;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;

public class FragmentHostingActivity extends Activity {
    public static void start(Context ctx, HomeContent content) {
        ctx.startActivity(new Intent(ctx, FragmentHostingActivity.class).putExtra("intent_content", content));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        HomeContent content = (HomeContent) getIntent().getSerializableExtra("intent_content");
        setTitle(content.title);
        getFragmentManager().beginTransaction().replace(android.R.id.content, content.fragment.get()).commit();
    }
}
