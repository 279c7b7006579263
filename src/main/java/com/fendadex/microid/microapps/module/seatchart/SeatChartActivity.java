/*
 * Seat chart for one route. It reuses SearchResultActivity's intent extras, fields and route
 * fetch, then overrides showRoutes to keep only the route whose id matches the intent_route extra
 * and offer that route's seats as checkboxes. Continue passes the ticked seats, together with the
 * search and the hold-failure and return requests, to BookingInfoActivity.
 */
package com.fendadex.microid.microapps.module.seatchart;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.microapps.module.bookinginfo.BookingInfoActivity;
import com.fendadex.microid.microapps.module.srp.SearchResultActivity;

import java.util.*;

public class SeatChartActivity extends SearchResultActivity {
    public static void start(Activity activity, BookingRequest holdFail, Route route, City from, City to, String date,
                             ReturnBookingRequest back, boolean holdFailed) {
        activity.startActivity(query(new Intent(activity, SeatChartActivity.class), from, to, date, back)
                .putExtra("intent_holdfail_booking_request", holdFail).putExtra("intent_route", route).putExtra("intent_hold_failed", holdFailed));
    }

    @Override
    protected void showRoutes(List<Route> routes) {
        Intent in = getIntent();
        if (in.getBooleanExtra("intent_hold_failed", false)) Ui.text(column, "Your seats could not be held. Choose again.");
        for (Route route : routes) {
            // Matching by id keeps the freshly fetched seat list rather than the one stored in the
            // extra, so the seats offered are those of the latest reply. If the route is missing
            // from the reply, only the banner shows.
            if (!route.id().equals(in.<Route>getParcelableExtra("intent_route").id())) continue;
            List<CheckBox> boxes = new ArrayList<>();
            for (Seat seat : route.seats()) boxes.add(Ui.add(column, new CheckBox(this), seat.number() + ", " + seat.fare()));
            Ui.button(column, "Continue", v -> {
                ArrayList<Seat> ticked = new ArrayList<>();
                // Box i stands for seat i, because the boxes were added in route.seats() order.
                for (int i = 0; i < boxes.size(); i++) if (boxes.get(i).isChecked()) ticked.add(route.seats().get(i));
                if (ticked.isEmpty()) Ui.toast(this, "Choose at least one seat");
                else BookingInfoActivity.start(this, 300, route, ticked, from, to, date, in.getParcelableExtra("intent_return_booking_request"),
                        in.getParcelableExtra("intent_holdfail_booking_request"));
            });
        }
    }
}
