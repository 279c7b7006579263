package com.fendadex.microid.microapps.module.srp;

import android.content.*;
import android.os.Bundle;
import android.widget.*;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;

import java.util.List;

public class SearchResultActivity extends BaseActivity {
    public static void startWithFlag(Context ctx, City fromCity, City toCity, String journeyDate,
                                     ReturnBookingRequest returnBookingRequest) {
        ctx.startActivity(new Intent(ctx, SearchResultActivity.class).putExtra("intent_from_city", fromCity)
                .putExtra("intent_to_city", toCity).putExtra("intent_journey_date", journeyDate)
                .putExtra("intent_return_booking_request", returnBookingRequest));
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        City from = getIntent().getParcelableExtra("intent_from_city"), to = getIntent().getParcelableExtra("intent_to_city");
        String date = getIntent().getStringExtra("intent_journey_date");
        LinearLayout column = Ui.column(this);
        TextView heading = Ui.text(column, from.name() + " to " + to.name() + ", " + date);
        setContentView(column);
        call("routes", ApiClient.json("from", from.name(), "to", to.name(), "date", date), reply -> {
            List<Route> routes = ApiClient.list(reply, "routes", Route::fromJson);
            if (routes.isEmpty()) heading.append("\nNo buses found");
            column.addView(Ui.list(this, routes, (list, view, i, id) -> SeatChartActivity.start(this, null, routes.get(i),
                    from, to, date, getIntent().getParcelableExtra("intent_return_booking_request"), false)));
        });
    }
}
