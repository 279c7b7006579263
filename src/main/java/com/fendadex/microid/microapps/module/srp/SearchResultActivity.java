/*
 * Search results screen. onCreate reads the origin, destination and date extras into fields, asks
 * the API for routes, and hands the parsed list to showRoutes, which draws a header and one button
 * per route. SeatChartActivity subclasses it, reusing query for the same extra keys and the
 * fields, and replaces showRoutes.
 */
package com.fendadex.microid.microapps.module.srp;

import android.content.*;
import android.os.Bundle;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;

import java.util.List;

import static com.fendadex.microid.coreapi.ApiClient.*;

public class SearchResultActivity extends BaseActivity {
    protected City from, to;
    protected String date;

    public static void startWithFlag(Context ctx, City from, City to, String date, ReturnBookingRequest back) {
        ctx.startActivity(query(new Intent(ctx, SearchResultActivity.class), from, to, date, back));
    }

    /**
     * Both start methods use this, so the two activities read the same extra keys. The return
     * request may be null.
     */
    protected static Intent query(Intent intent, City from, City to, String date, ReturnBookingRequest back) {
        return intent.putExtra("intent_from_city", from).putExtra("intent_to_city", to).putExtra("intent_journey_date", date)
                .putExtra("intent_return_booking_request", back);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        from = getIntent().getParcelableExtra("intent_from_city");
        to = getIntent().getParcelableExtra("intent_to_city");
        date = getIntent().getStringExtra("intent_journey_date");
        call("routes", json("from", from.name(), "to", to.name(), "date", date), reply -> showRoutes(list(reply, "routes", Route::fromJson)));
    }

    protected void showRoutes(List<Route> routes) {
        Ui.text(column, from.name() + " to " + to.name() + ", " + date + (routes.isEmpty() ? "\nNo buses found" : ""));
        for (Route route : routes) {
            // The label shows the lowest seat fare: fares 150.0 and 120.0 read "from 120.0", and a
            // route with no seats reads "from 0.0".
            Ui.button(column, route.name() + ", from " + route.seats().stream().mapToDouble(Seat::fare).min().orElse(0), v ->
                    SeatChartActivity.start(this, null, route, from, to, date, getIntent().getParcelableExtra("intent_return_booking_request"), false));
        }
    }
}
