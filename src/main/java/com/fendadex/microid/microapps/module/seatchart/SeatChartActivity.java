package com.fendadex.microid.microapps.module.seatchart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.coreui.base.BaseActivity;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.module.bookinginfo.BookingInfoActivity;

import java.util.ArrayList;
import java.util.List;

/** The route's free seats to tick; after a failed hold they are fetched again. */
public class SeatChartActivity extends BaseActivity {
    public static void start(Activity activity, BookingRequest holdFailBookingRequest, Route route, City fromCity,
                             City toCity, String journeyDate, ReturnBookingRequest returnBookingRequest,
                             boolean holdFailed) {
        Intent intent = new Intent(activity, SeatChartActivity.class);
        intent.putExtra("intent_holdfail_booking_request", holdFailBookingRequest);
        intent.putExtra("intent_route", route);
        intent.putExtra("intent_from_city", fromCity);
        intent.putExtra("intent_to_city", toCity);
        intent.putExtra("intent_journey_date", journeyDate);
        intent.putExtra("intent_return_booking_request", returnBookingRequest);
        intent.putExtra("intent_hold_failed", holdFailed);
        activity.startActivity(intent);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Route route = getIntent().getParcelableExtra("intent_route");
        if (!getIntent().getBooleanExtra("intent_hold_failed", false)) {
            showSeats(route);
            return;
        }
        City from = getIntent().getParcelableExtra("intent_from_city");
        City to = getIntent().getParcelableExtra("intent_to_city");
        call("routes", ApiClient.json("from", from.name(), "to", to.name(),
                "date", getIntent().getStringExtra("intent_journey_date")), reply -> {
            for (Route fresh : ApiClient.list(reply.optJSONArray("routes"), Route::fromJson)) {
                if (fresh.id().equals(route.id())) showSeats(fresh);
            }
        });
    }

    private void showSeats(Route route) {
        Intent intent = getIntent();
        LinearLayout column = Ui.column(this);
        if (intent.getBooleanExtra("intent_hold_failed", false)) {
            Ui.text(column, "Your seats could not be held. Choose again.");
        }
        List<CheckBox> boxes = new ArrayList<>();
        for (Seat seat : route.seats()) boxes.add(Ui.check(column, seat.number() + ", " + seat.fare()));
        Ui.button(column, "Continue", v -> {
            ArrayList<Seat> ticked = new ArrayList<>();
            for (int i = 0; i < boxes.size(); i++) {
                if (boxes.get(i).isChecked()) ticked.add(route.seats().get(i));
            }
            if (ticked.isEmpty()) Ui.toast(this, "Choose at least one seat");
            else BookingInfoActivity.start(this, 300, route, ticked, intent.getParcelableExtra("intent_from_city"),
                    intent.getParcelableExtra("intent_to_city"), intent.getStringExtra("intent_journey_date"),
                    intent.getParcelableExtra("intent_return_booking_request"),
                    intent.getParcelableExtra("intent_holdfail_booking_request"));
        });
        setContentView(Ui.scroll(column));
    }
}
