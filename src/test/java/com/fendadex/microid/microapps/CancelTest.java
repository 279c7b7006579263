package com.fendadex.microid.microapps;

import android.app.Activity;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.microapps.module.cancelbookings.CancelBookingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fendadex.microid.coreui.cancel.AbsCancelBookingActivity.refund;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CancelTest extends AppTest {
    static final List<PaxDetails> PAX = List.of(PaxDetails.create("Ann", 30, "A1", 150), PaxDetails.create("Bob", 40, "A2", 150));

    @Test
    public void cancellingTheTickedPassengersFreesTheirSeats() throws Exception {
        String pnr = call("hold", "route_id", "R1", "date", "2027-04-01", "seats", List.of("A1", "A2")).getString("order_id");
        Route route = route(0);
        BookingRequest booked = BookingRequest.create(route, "1", seats(route, 0, 1), null, null, "2027-04-01", true, null,
                null, null, null, "Ann", null, null, PAX, null, null, false, null, 0);
        Activity home = home();
        CancelBookingActivity.starter(home, pnr, BookingDetails.create(pnr, "T1", System.currentTimeMillis() + 30 * 3_600_000L,
                booked, List.of(CancellationPolicy.create(24, 10), CancellationPolicy.create(48, 0))));
        Activity cancel = next(home);
        click(cancel, "Cancel tickets");
        assertEquals("Choose the passengers to cancel", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cancel).getNextStartedActivity());
        click(cancel, "Ann");
        click(cancel, "Bob");
        assertTrue(screen(cancel).startsWith("Refund: 270.0\n"));
        click(cancel, "Cancel tickets");
        Activity confirm = next(cancel);
        assertEquals("Refund: 270.0\nAnn, seat A1\nBob, seat A2\nConfirm\n", screen(confirm));
        click(confirm, "Confirm");
        await(() -> screen(confirm).contains("Cancelled"));
        assertEquals(4, call("routes", "from", "Eastville", "to", "Westbury", "date", "2027-04-01").getJSONArray("routes")
                .getJSONObject(0).getJSONArray("seats").length());
    }

    @Test
    public void theRefundFollowsThePolicyThatApplies() {
        List<CancellationPolicy> policies = List.of(CancellationPolicy.create(48, 10), CancellationPolicy.create(12, 50));
        assertEquals(270, refund(PAX, policies, 48), 0);
        assertEquals(150, refund(PAX, policies, 47.5), 0);
        assertEquals(0, refund(PAX, policies, 11.9), 0);
        assertEquals(135, refund(PAX.subList(0, 1), policies, 100), 0);
    }
}
