package com.fendadex.microid.microapps;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.bookinginfo.*;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;

import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BookingInfoTest extends AppTest {
    private static Activity bookingInfo(Route route, String date, int... seats) throws Exception {
        Activity home = home();
        BookingInfoActivity.start(home, 300, route, seats(route, seats), City.create("Eastville"), City.create("Westbury"),
                date, null, null);
        return next(home);
    }

    private static void toPassengers(Activity info) {
        click(info, "Central Station");
        click(info, "Old Town");
    }

    private static Object shown(Activity info) {
        return info.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void twoSeatsGoFromPickupToCheckoutAsANewUser() throws Exception {
        Activity info = bookingInfo(route(0), "2027-02-01", 0, 1);
        toPassengers(info);
        type(info, "Name", "Ann", "Bob");
        type(info, "Age", "30", "41");
        type(info, "Mobile", "0811000001");
        click(info, "Continue");
        assertTrue(shown(info) instanceof CheckoutReviewFragmentV2);
        assertTrue(screen(info).contains("Seats: A1, A2\nFare: 300.0\nPass discount: 0.0\nCoupon discount: 0.0\nPayable: 300.0"));
        click(info, "Pay");
        Activity login = next(info);
        click(login, "Send code");
        await(() -> server.codes.containsKey("0811000001"));
        type(login, "Code", "x" + server.codes.get("0811000001"));
        click(login, "Log in");
        await(() -> "Wrong code".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(login, "Code", server.codes.get("0811000001"));
        click(login, "Log in");
        await(login::isFinishing);
        returnTo(info, login);
        Activity profile = next(info);
        type(profile, "Name", "Ann");
        click(profile, "Save");
        await(profile::isFinishing);
        returnTo(info, profile);
        Activity checkout = next(info);
        assertTrue(checkout instanceof CheckoutActivity);
        Intent extras = checkout.getIntent();
        assertEquals("amount=300.0", extras.getStringExtra("intent_pg_details"));
        BookingRequest request = extras.getParcelableExtra("intent_booking_request");
        assertEquals("A1, A2", call("ticket", "pnr", extras.getStringExtra("intent_order_id")).getString("seats"));
        assertEquals("Old Town", request.dropoff().name());
        assertEquals(List.of(PaxDetails.create("Ann", 30, "A1", 150), PaxDetails.create("Bob", 41, "A2", 150)), request.paxDetailsList());

        Activity again = bookingInfo(route(0), "2027-02-01", 2);
        toPassengers(again);
        click(again, "Bob, 41");
        assertEquals("Bob", type(again, "Name").get(0).getText().toString());
    }

    @Test
    public void startCoversEachReturnAndHoldFailureCase() throws Exception {
        Route route = route(0);
        BookingRequest earlier = BookingRequest.create(route, "1", seats(route, 0), null, null, "d", true, null, null);
        for (ReturnBookingRequest back : Arrays.asList(null, ReturnBookingRequest.create(earlier, false))) {
            for (BookingRequest failed : Arrays.asList(null, earlier)) {
                Activity home = home();
                BookingInfoActivity.start(home, 300, route, seats(route, 0), null, null, "d", back, failed);
                Intent intent = shadowOf(home).getNextStartedActivity();
                BookingRequest request = intent.getParcelableExtra("intent_booking_request");
                assertEquals(back == null, request.noReturn());
                assertEquals(back, request.returnBookingRequest());
                assertEquals(failed, request.holdFailBookingRequest());
                assertEquals(failed, intent.getParcelableExtra("intent_holdfail_booking_request"));
                assertTrue(screen(open(intent)).contains("- Central Station"));
            }
        }
    }

    @Test
    public void passengersChooseTheReviewAndACouponLowersTheTotal() throws Exception {
        Activity info = bookingInfo(route(0), "2027-02-02", 0, 1);
        toPassengers(info);
        type(info, "Name", "Ann");
        click(info, "Continue");
        assertEquals("Enter the passenger's name", type(info, "Name").get(1).getError().toString());
        type(info, "Name", "Ann", "Bob");
        views(info, Spinner.class).get(1).setSelection(2);
        click(info, "Continue");
        assertTrue(shown(info) instanceof CheckoutReviewFragment);
        assertTrue(screen(info).contains("Pass discount: 75.0\nCoupon discount: 0.0\nPayable: 225.0"));
        click(info, "Apply coupon");
        Activity offers = next(info);
        await(() -> screen(offers).contains("- HALF: save 40.0"));
        click(offers, "SAVE10");
        returnTo(info, offers);
        assertTrue(screen(info).contains("Coupon discount: 30.0\nPayable: 195.0"));
    }

    @Test
    public void aTakenSeatReopensTheSeatChartAndATokenRoutePaysByCard() throws Exception {
        call("hold", "route_id", "R1", "date", "2027-02-03", "seats", List.of("A1"));
        for (int r = 0; r < 2; r++) {
            Activity info = bookingInfo(route(r), "2027-02-03", 0);
            info.getSharedPreferences("app", 0).edit().putString("mobile", "0811000002").commit();
            toPassengers(info);
            type(info, "Name", "Ann");
            click(info, "Continue");
            click(info, "Pay");
            assertEquals(r == 0 ? SeatChartActivity.class : MantisPgCheckoutActivity.class, next(info).getClass());
        }
    }
}
