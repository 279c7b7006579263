package com.fendadex.microid.microapps.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.microapps.module.covid19safe.Covid19SafeActivity;
import com.fendadex.microid.microapps.module.gallery.GalleryActivity;
import com.fendadex.microid.microapps.module.srp.SearchResultActivity;

/** The launcher: a bus search and the entries to the gallery, Covid-19 and info pages. */
public class HomeActivity extends Activity {
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = Ui.column(this);
        EditText from = Ui.field(column, "From");
        EditText to = Ui.field(column, "To");
        EditText date = Ui.field(column, "Journey date (yyyy-mm-dd)");
        Ui.button(column, "Search", v -> {
            for (EditText field : new EditText[]{from, to, date}) {
                if (Ui.value(field).isEmpty()) {
                    field.setError("Required");
                    return;
                }
            }
            SearchResultActivity.startWithFlag(this, City.create(Ui.value(from)), City.create(Ui.value(to)),
                    Ui.value(date), null);
        });
        Ui.button(column, "Gallery", v -> GalleryActivity.start(this));
        Ui.button(column, "Covid-19 safe", v -> Covid19SafeActivity.start(this, 1));
        for (HomeContent content : HomeContent.values()) {
            Ui.button(column, content.title, v -> FragmentHostingActivity.start(this, content));
        }
        setContentView(Ui.scroll(column));
    }
}
