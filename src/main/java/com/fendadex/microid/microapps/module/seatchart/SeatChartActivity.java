package com.fendadex.microid.microapps.module.seatchart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.*;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.bookinginfo.BookingInfoActivity;

import java.util.*;

/** The route's seats to tick; after a failed hold the free ones are fetched again. */
public class SeatChartActivity extends BaseActivity {
    public static void start(Activity activity, BookingRequest holdFailBookingRequest, Route route, City fromCity,
                             City toCity, String journeyDate, ReturnBookingRequest returnBookingRequest,
                             boolean holdFailed) {
        activity.startActivity(new Intent(activity, SeatChartActivity.class)
                .putExtra("intent_holdfail_booking_request", holdFailBookingRequest).putExtra("intent_route", route)
                .putExtra("intent_from_city", fromCity).putExtra("intent_to_city", toCity)
                .putExtra("intent_journey_date", journeyDate)
                .putExtra("intent_return_booking_request", returnBookingRequest).putExtra("intent_hold_failed", holdFailed));
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Route route = in.getParcelableExtra("intent_route");
        City from = in.getParcelableExtra("intent_from_city"), to = in.getParcelableExtra("intent_to_city");
        String date = in.getStringExtra("intent_journey_date");
        LinearLayout column = Ui.column(this);
        setContentView(Ui.scroll(column));
        if (!in.getBooleanExtra("intent_hold_failed", false)) {
            showSeats(column, route, from, to, date);
            return;
        }
        Ui.text(column, "Your seats could not be held. Choose again.");
        call("routes", ApiClient.json("from", from.name(), "to", to.name(), "date", date), reply -> {
            for (Route fresh : ApiClient.list(reply, "routes", Route::fromJson)) {
                if (fresh.id().equals(route.id())) showSeats(column, fresh, from, to, date);
            }
        });
    }

    private void showSeats(LinearLayout column, Route route, City from, City to, String date) {
        List<CheckBox> boxes = new ArrayList<>();
        for (Seat seat : route.seats()) boxes.add(Ui.text(column, new CheckBox(this), seat.number() + ", " + seat.fare()));
        Ui.button(column, "Continue", v -> {
            ArrayList<Seat> ticked = new ArrayList<>();
            for (int i = 0; i < boxes.size(); i++) if (boxes.get(i).isChecked()) ticked.add(route.seats().get(i));
            if (ticked.isEmpty()) Ui.toast(this, "Choose at least one seat");
            else BookingInfoActivity.start(this, 300, route, ticked, from, to, date,
                    getIntent().getParcelableExtra("intent_return_booking_request"),
                    getIntent().getParcelableExtra("intent_holdfail_booking_request"));
        });
    }
}
