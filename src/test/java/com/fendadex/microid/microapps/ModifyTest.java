package com.fendadex.microid.microapps;

import android.app.Activity;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.microapps.module.modifybooking.*;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class ModifyTest extends AppTest {
    @Test
    public void aBookingMovesToNewSeatsAndStopsAndEndsAsAModification() throws Exception {
        Route route = route(0);
        BookingRequest old = BookingRequest.create(route, "1", seats(route, 0), null, null, "2027-05-01", true, null, null, null,
                Dropoff.create("D1", "Old Town"), "Ann", "0811", null, CancelTest.PAX.subList(0, 1), null, null, false, null, 0);
        Activity home = home();
        ModifyBookingInfoActivity.start(home, route, seats(route, 3), BookingDetails.create("PNR9", "T9", 0, old, List.of()),
                ModificationChargesResponse.create(25), 50);
        Activity info = next(home);
        click(info, "Airport");
        click(info, "Harbour");
        assertTrue(screen(info).contains("Seats: B1\nFare: 120.0\nModification charge: 25.0"));
        click(info, "Pay");
        Activity checkout = next(info);
        assertTrue(checkout instanceof ModifyCheckoutActivity);
        ModifyBookingRequest request = checkout.getIntent().getParcelableExtra("intent_booking_request");
        assertEquals("Harbour", request.dropoff().name());
        JSONObject change = new JSONObject(checkout.getIntent().getStringExtra("intent_pg_details"));
        assertEquals("PNR9 P2 busoperator.example", change.get("pnr") + " " + change.get("pickup_id") + " " + change.get("website"));

        Activity result = next(PaymentTest.returnFrom(checkout, "http://www.busoperator.example/?status=1&pnr=PNR9"));
        assertTrue(result.getIntent().getBooleanExtra("intent_modified_success_called", false));
        assertEquals("PNR9", result.getIntent().getStringExtra("intent_pnr_number"));
        assertTrue(screen(result).startsWith("Booking modified"));
    }
}
