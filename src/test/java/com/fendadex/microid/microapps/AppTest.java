/*
 * Robolectric tests that drive the app's screens through their views while BookingApiServer
 * answers the API calls over HTTP. The helpers share one pattern. An action posts work or starts
 * an activity, and await idles the main looper until the expected state appears. next then takes
 * the started intent and opens it, and screen flattens the view tree to text for the assertions.
 * The server is a static shared by all tests and by StartApp, and startServer must run before any
 * screen opens.
 */
package com.fendadex.microid.microapps;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;
import com.fendadex.microid.microapps.module.bookinginfo.*;
import com.fendadex.microid.microapps.module.cancelbookings.CancelBookingActivity;
import com.fendadex.microid.microapps.module.home.HomeActivity;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;
import com.fendadex.microid.stubs.BookingApiServer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowWebView;

import java.util.*;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static com.fendadex.microid.corecommon.util.WebSiteURLParser.getWebsiteURL;
import static com.fendadex.microid.coreui.cancel.AbsCancelBookingActivity.refund;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Works the app's screens as a person would, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Built once per JVM: startServer skips creation when it is already set, which also covers
     * StartApp calling it again.
     */
    static BookingApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) server = new BookingApiServer();
        // Points the app's api.url setting at this server before any screen can make a call.
        System.setProperty("api.url", server.url());
    }

    /** Runs the main looper, where the server's replies land, until done holds. */
    static void await(BooleanSupplier done) throws Exception {
        // Each round sleeps 10 ms so server replies can arrive, then runs what they posted. After
        // 900 rounds, about 9 seconds of sleep, the test fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 900);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    static Activity open(Intent intent) throws Exception {
        // The activity class comes from the intent's component, so any intent taken from
        // getNextStartedActivity can be opened with its extras. setup takes the activity through
        // create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Runs the work onCreate posted before the caller looks at the screen.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Activity home() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    static void returnTo(Activity caller, Activity called) throws Exception {
        // Activities built this way are not linked, so the finished activity's result code and
        // intent are handed to the caller by hand. receiveResult finds the request code by
        // matching the called intent against those the caller started for a result.
        await(called::isFinishing);
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        // Each call takes one intent off the caller's started queue, so two calls on the same
        // activity return its first and then its second started screen.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Breadth-first walk from the content root. screen, click and type all rely on this order.
        for (List<View> todo = new ArrayList<>(List.of(activity.findViewById(android.R.id.content))); !todo.isEmpty(); ) {
            View view = todo.remove(0);
            if (type.isInstance(view)) found.add(type.cast(view));
            for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) todo.add(group.getChildAt(i));
        }
        return found;
    }

    /** The screen's texts, and field hints in brackets, a line each. */
    static String screen(Activity activity) {
        StringBuilder text = new StringBuilder();
        // Buttons and EditTexts are TextViews too, so labels and fields all appear. An empty view
        // shows its hint in brackets, and one without a hint shows [null].
        for (TextView v : views(activity, TextView.class)) text.append(v.length() > 0 ? v.getText() : "[" + v.getHint() + "]").append('\n');
        return text.toString();
    }

    static Activity click(Activity activity, String label) throws Exception {
        await(() -> screen(activity).contains(label));
        // The first view in walk order whose text starts with label wins, so a short label such as
        // Terms picks the first matching button.
        views(activity, TextView.class).stream().filter(v -> v.getText().toString().startsWith(label)).findFirst().get().performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static List<EditText> type(Activity activity, String hint, String... values) {
        List<EditText> fields = new ArrayList<>();
        for (EditText field : views(activity, EditText.class)) if (hint.equals(field.getHint())) fields.add(field);
        // Fields are filled in walk order. Passing more values than there are fields with that
        // hint throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        return fields;
    }

    static JSONObject call(String name, Object... body) throws Exception {
        JSONObject[] reply = new JSONObject[1];
        // The call bypasses all screens. The reply is kept in an array because the lambda cannot
        // assign a local.
        new ApiClient().call(name, ApiClient.json(body), r -> reply[0] = r);
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** A request for the first seats of the route (R1 or R2) held on date, its order id as the passenger name. */
    static BookingRequest held(String route, int seats, String date) throws Exception {
        Route r = Route.fromJson(call("routes", "from", "Eastville", "to", "Westbury", "date", date).getJSONArray("routes")
                .getJSONObject(route.equals("R1") ? 0 : 1));
        // With seats 0 nothing is held, which lets a test read a route's remaining seats.
        List<Seat> chosen = new ArrayList<>(r.seats().subList(0, seats));
        return BookingRequest.create(r, "1", chosen, City.create("Eastville"), City.create("Westbury"), date, true, null, null, null, null,
                call("hold", "route_id", route, "date", date, "seats", chosen.stream().map(Seat::number).toList()).getString("order_id"), null, null,
                List.of(PaxDetails.create("Ann", 30, "A1", 150)), null, null, false, null, 0);
    }

    static Activity returnFrom(Activity page, String url) {
        WebView view = views(page, WebView.class).get(0);
        // Robolectric's WebView loads nothing, so the page's client is called directly, as if
        // navigation to url had begun.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        return page;
    }

    @Test
    public void homeShowsItsEntriesAndEachPageItsURL() throws Exception {
        String[] pages = {"Gallery", "gallery", "Covid", "http://www.busoperator.example/covidsafe?_src=app", "Terms", "terms-and-conditions",
                "Privacy", "privacy-policy", "About", "about-us", "Contact", "contact-us?agent_id=37112"};
        for (int i = 0; i < pages.length; i += 2) {
            String url = shadowOf(views(next(click(home(), pages[i])), WebView.class).get(0)).getLastLoadedUrl();
            // The shared prefix is stripped, so an entry not under it is compared whole.
            assertEquals(pages[i + 1], url.replace("https://busoperator.example/", ""));
        }
        assertTrue(screen(home()).startsWith("[From]\n[To]\n[Journey date]\nSearch\n"));
        assertEquals("m.busoperator.example", getWebsiteURL("https://www.m.busoperator.example/a"));
        assertEquals("busoperator.example", getWebsiteURL("http://busoperator.example"));
    }

    @Test
    public void searchAndSeatChartLeadToBookingDetails() throws Exception {
        Activity home = home();
        type(home, "From", "Eastville");
        type(home, "To", "Westbury");
        // Search with the date blank opens nothing and marks the date field.
        click(home, "Search");
        assertEquals("Required", type(home, "Journey date", "2027-01-05").get(0).getError());
        Activity chart = next(click(next(click(home, "Search")), "Eastville - Westbury 07:00, from 120.0"));
        click(click(click(chart, "A1, 150.0"), "B1, 120.0"), "Continue");
        BookingRequest request = next(chart).getIntent().getParcelableExtra("intent_booking_request");
        assertEquals("[A1, B1] Westbury 2027-01-05", request.selectedSeats().stream().map(Seat::number).toList() + " " + request.toCity().name() + " " + request.journeyDate());
        // Holding A1 outside the app makes the reopened chart leave it out.
        call("hold", "route_id", "R1", "date", "2027-01-05", "seats", List.of("A1"));
        SeatChartActivity.start(home, request, request.route(), request.fromCity(), request.toCity(), "2027-01-05", null, true);
        chart = click(next(home), "Continue");
        assertEquals("Your seats could not be held. Choose again.\nA2, 150.0\nA3, 150.0\nB1, 120.0\nContinue\n", screen(chart));
    }

    /** Keeps what a page posts, which Robolectric's WebView drops. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static, so it holds the last post made by any test in this JVM.
         */
        static String posted;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            // Stored as url?body so the assertions can match the posted fields like query
            // parameters.
            posted = url + "?" + new String(data);
        }
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void paymentsEndOnTheResultScreen() throws Exception {
        Activity home = home();
        // Two held bookings: r for the checkout that posts a page, and card for the token flow.
        BookingRequest r = held("R1", 2, "2027-03-01"), card = held("R2", 1, "2027-03-01");
        CheckoutActivity.start(home, 201, r, "amount=300.0", r.passengerName());
        Activity result = next(returnFrom(next(home), "https://www.busoperator.example/done?status=1"));
        for (String field : List.of("pg_details=amount%3D300.0", "order_id=" + r.passengerName(), "app_version=23.02.02")) {
            // The field may stand anywhere among the &-separated parameters.
            assertTrue(PostingWebView.posted.matches("https://www.busoperator.example/api/payment/makePaymentAPPV4\\?(.+&)?" + field + "(&.+)?"));
        }
        await(() -> screen(result).contains("Booking confirmed\nPNR: " + r.passengerName() + "\nEastville - Westbury 07:00\nSeats: A1, A2\nAmount: 300.0"));
        String opened = "";
        for (String button : List.of("Home", "Terms", "Privacy", "Book return")) opened += next(click(result, button)).getClass().getSimpleName() + " ";
        assertEquals("HomeActivity FragmentHostingActivity FragmentHostingActivity SearchResultActivity ", opened);
        Activity search = next(click(result, "Book return"));
        await(() -> screen(search).startsWith("Westbury to Eastville, 2027-03-01"));
        MantisPgCheckoutActivity.start(home, 201, card, card.passengerName() + "-token");
        // The checkout screen opens a separate page activity for the card page, and that page's
        // result is returned to the checkout.
        Activity mantis = next(home), page = next(mantis);
        assertEquals("https://pay.busoperator.example/card?order_id=" + card.passengerName(), shadowOf(views(page, WebView.class).get(0)).getLastLoadedUrl());
        returnTo(mantis, returnFrom(page, "https://www.busoperator.example/done?status=1"));
        Activity paid = next(mantis);
        await(() -> screen(paid).contains("Seats: C1\nAmount: 200.0"));
        BookingResultActivity.start(home, r, 0, r.passengerName(), false);
        // A status of 0 gives the failure screen, with no booking details.
        assertEquals("Payment failed\nHome\nTerms\nPrivacy\n", screen(next(home)));
        // With cities and date left null, the result screen still ends with the amount.
        BookingResultActivity.start(home, BookingRequest.create(r.route(), "1", r.selectedSeats(), null, null, null, false, null, null), 1,
                r.passengerName(), false);
        Activity back = next(home);
        await(() -> screen(back).endsWith("Amount: 300.0\nHome\nTerms\nPrivacy\n"));
        MantisPgCheckoutActivity.start(home, 201, card, "no-such-token");
        // An unknown token ends on a failure screen whose Close returns to the checkout, which
        // then finishes.
        Activity failed = next(mantis = next(home));
        assertEquals("The payment failed.\nClose\n", screen(failed));
        returnTo(mantis, click(failed, "Close"));
        assertTrue(mantis.isFinishing());
    }

    @Test
    public void cancellingRefundsByPolicyAndFreesTheSeats() throws Exception {
        List<PaxDetails> pax = List.of(PaxDetails.create("Ann", 30, "A1", 100), PaxDetails.create("Bob", 40, "A2", 100));
        List<CancellationPolicy> policies = List.of(CancellationPolicy.create(48, 10), CancellationPolicy.create(12, 50));
        // Pins the boundaries: exactly 48 hours ahead, just under 48 and just under 12 give three
        // different totals for the same passengers.
        assertEquals("180.0 100.0 0.0", refund(pax, policies, 48) + " " + refund(pax, policies, 47.9) + " " + refund(pax, policies, 11.9));
        Activity home = home();
        BookingRequest r = held("R1", 1, "2027-04-01");
        CancelBookingActivity.starter(home, r.passengerName(), BookingDetails.create(r.passengerName(), "T1", System.currentTimeMillis() + 30 * DateUtils.HOUR_IN_MILLIS,
                r, policies));
        Activity cancel = next(home);
        click(cancel, "Cancel tickets");
        // With no passenger ticked, Cancel tickets starts nothing.
        assertNull(shadowOf(cancel).getNextStartedActivity());
        click(cancel, "Ann");
        click(cancel, "Cancel tickets");
        Activity confirm = next(cancel);
        click(confirm, "Confirm");
        // Cancelled is appended to the refund line's view, so it shows above the passenger rows.
        await(() -> screen(confirm).equals("Refund: 75.0\nCancelled\nAnn, seat A1\nConfirm\n"));
        // Cancelling freed A1, so the route again offers four seats.
        assertEquals(4, held("R1", 0, "2027-04-01").route().seats().size());
    }
}
