package com.fendadex.microid.microapps.module.srp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreui.base.BaseActivity;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;

import java.util.List;

/** The routes between two cities on a date; a tap opens the route's seat chart. */
public class SearchResultActivity extends BaseActivity {
    public static void startWithFlag(Context ctx, City fromCity, City toCity, String journeyDate,
                                     ReturnBookingRequest returnBookingRequest) {
        Intent intent = new Intent(ctx, SearchResultActivity.class);
        intent.putExtra("intent_from_city", fromCity);
        intent.putExtra("intent_to_city", toCity);
        intent.putExtra("intent_journey_date", journeyDate);
        intent.putExtra("intent_return_booking_request", returnBookingRequest);
        ctx.startActivity(intent);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        City from = getIntent().getParcelableExtra("intent_from_city");
        City to = getIntent().getParcelableExtra("intent_to_city");
        String date = getIntent().getStringExtra("intent_journey_date");
        ReturnBookingRequest returnBookingRequest = getIntent().getParcelableExtra("intent_return_booking_request");
        LinearLayout column = Ui.column(this);
        TextView heading = Ui.text(column, from.name() + " to " + to.name() + ", " + date);
        setContentView(column);
        call("routes", ApiClient.json("from", from.name(), "to", to.name(), "date", date), reply -> {
            List<Route> routes = ApiClient.list(reply.optJSONArray("routes"), Route::fromJson);
            if (routes.isEmpty()) heading.append("\nNo buses found");
            column.addView(Ui.list(this, routes, (list, view, position, id) -> SeatChartActivity.start(this, null,
                    routes.get(position), from, to, date, returnBookingRequest, false)));
        });
    }
}
