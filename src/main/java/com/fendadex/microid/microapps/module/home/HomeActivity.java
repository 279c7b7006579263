/*
 * Home screen built in code. It has three fields for origin, destination and date, a Search button
 * leading to search results, and buttons for the further pages, including one per HomeContent
 * constant.
 */
package com.fendadex.microid.microapps.module.home;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.widget.*;

import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.microapps.module.covid19safe.Covid19SafeActivity;
import com.fendadex.microid.microapps.module.gallery.GalleryActivity;
import com.fendadex.microid.microapps.module.srp.SearchResultActivity;

public class HomeActivity extends Activity {
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout column = Ui.column(this);
        EditText[] fields = {Ui.field(column, "From"), Ui.field(column, "To"), Ui.field(column, "Journey date")};
        Ui.button(column, "Search", v -> {
            // Fields are checked top to bottom and only the first empty one is marked. For
            // example, with From and To filled and the date blank, the date field alone gets
            // Required and nothing opens.
            for (EditText field : fields) {
                if (Ui.value(field).isEmpty()) {
                    field.setError("Required");
                    return;
                }
            }
            SearchResultActivity.startWithFlag(this, City.create(Ui.value(fields[0])), City.create(Ui.value(fields[1])), Ui.value(fields[2]), null);
        });
        Ui.button(column, "Gallery", v -> GalleryActivity.start(this));
        Ui.button(column, "Covid-19 safe", v -> Covid19SafeActivity.start(this, 1));
        // Constants become buttons in declaration order, and each lambda keeps its own constant.
        for (HomeContent content : HomeContent.values()) Ui.button(column, content.title, v -> FragmentHostingActivity.start(this, content));
        setContentView(column);
    }
}
