package com.fendadex.microid.microapps;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.bookinginfo.*;
import com.fendadex.microid.microapps.module.home.HomeActivity;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;
import com.fendadex.microid.stubs.BookingApiServer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Works the app's screens as a person would, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static BookingApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) server = new BookingApiServer();
        System.setProperty("api.url", server.url());
    }

    /** Runs the main looper, where the server's replies land, until done holds. */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 900);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Activity home() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    static void returnTo(Activity caller, Activity called) throws Exception {
        await(called::isFinishing);
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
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
        for (TextView v : views(activity, TextView.class)) text.append(v.length() > 0 ? v.getText() : "[" + v.getHint() + "]").append('\n');
        return text.toString();
    }

    static Activity click(Activity activity, String label) throws Exception {
        await(() -> screen(activity).contains(label));
        views(activity, TextView.class).stream().filter(v -> v.getText().toString().startsWith(label)).findFirst().get().performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static List<EditText> type(Activity activity, String hint, String... values) {
        List<EditText> fields = new ArrayList<>();
        for (EditText field : views(activity, EditText.class)) if (hint.equals(field.getHint())) fields.add(field);
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        return fields;
    }

    static JSONObject call(String name, Object... body) throws Exception {
        JSONObject[] reply = new JSONObject[1];
        new ApiClient().call(name, ApiClient.json(body), r -> reply[0] = r);
        await(() -> reply[0] != null);
        return reply[0];
    }

    static Route route(int index, String date) throws Exception {
        return Route.fromJson(call("routes", "from", "Eastville", "to", "Westbury", "date", date).getJSONArray("routes").getJSONObject(index));
    }

    /** Booking details for the route's first seats, at the passengers step. */
    static Activity passengers(Route route, int seats, String date) throws Exception {
        Activity home = home();
        BookingInfoActivity.start(home, 300, route, new ArrayList<>(route.seats().subList(0, seats)), City.create("Eastville"),
                City.create("Westbury"), date, null, null);
        return click(click(next(home), "Central Station"), "Old Town");
    }

    @Test
    public void homeShowsItsEntriesAndEachPageItsURL() throws Exception {
        String[] pages = {"Gallery", "gallery", "Covid", "http://www.busoperator.example/covidsafe?_src=app", "Terms", "terms-and-conditions",
                "Privacy", "privacy-policy", "About", "about-us", "Contact", "contact-us?agent_id=37112"};
        for (int i = 0; i < pages.length; i += 2) {
            String url = shadowOf(views(next(click(home(), pages[i])), WebView.class).get(0)).getLastLoadedUrl();
            assertEquals(pages[i + 1], url.replace("https://busoperator.example/", ""));
        }
        assertTrue(screen(home()).startsWith("[From]\n[To]\n[Journey date]\nSearch\n"));
        assertEquals("m.busoperator.example", com.fendadex.microid.corecommon.util.WebSiteURLParser.getWebsiteURL("https://www.m.busoperator.example/a"));
    }

    @Test
    public void searchAndSeatChartLeadToBookingDetails() throws Exception {
        Activity home = home();
        type(home, "From", "Eastville");
        type(home, "To", "Westbury");
        click(home, "Search");
        assertEquals("Required", type(home, "Journey date", "2027-01-05").get(0).getError());
        Activity chart = next(click(next(click(home, "Search")), "Eastville - Westbury 07:00, from 120.0"));
        click(click(click(chart, "A1, 150.0"), "B1, 120.0"), "Continue");
        BookingRequest request = next(chart).getIntent().getParcelableExtra("intent_booking_request");
        assertEquals("[A1, B1] Westbury 2027-01-05", Seat.numbers(request.selectedSeats()) + " " + request.toCity().name() + " " + request.journeyDate());
        call("hold", "route_id", "R1", "date", "2027-01-05", "seats", List.of("A1"));
        SeatChartActivity.start(home, request, request.route(), request.fromCity(), request.toCity(), "2027-01-05", null, true);
        chart = click(next(home), "Continue");
        assertEquals("Your seats could not be held. Choose again.\nA2, 150.0\nA3, 150.0\nB1, 120.0\nContinue\n", screen(chart));
    }

    @Test
    public void bookingDetailsGoThroughLoginToCheckout() throws Exception {
        Activity info = passengers(route(0, "2027-02-01"), 2, "2027-02-01");
        type(info, "Name", "Ann");
        assertEquals("Enter the passenger's name", type(click(info, "Continue"), "Name").get(1).getError());
        type(info, "Name", "Ann", "Bob");
        type(info, "Age", "30", "41");
        type(info, "Mobile", "0811");
        views(info, Spinner.class).get(1).setSelection(2);
        Activity offers = next(click(click(info, "Continue"), "Apply coupon"));
        returnTo(info, click(offers, "SAVE10: save 30.0"));
        assertTrue(screen(info).contains("Seats: A1, A2\nFare: 300.0\nPass discount: 75.0\nCoupon discount: 30.0\nPayable: 195.0"));
        Activity login = click(next(click(info, "Pay")), "Send code");
        await(() -> server.codes.containsKey("0811"));
        type(login, "Code", server.codes.get("0811"));
        returnTo(info, click(login, "Log in"));
        returnTo(info, click(next(info), "Save"));
        Activity checkout = next(info);
        assertTrue(checkout instanceof CheckoutActivity);
        assertEquals("amount=195.0", checkout.getIntent().getStringExtra("intent_pg_details"));
        assertEquals(2, route(0, "2027-02-01").seats().size());
        for (int r = 0; r < 2; r++) {
            info = passengers(route(r, "2027-03-01"), 1, r == 0 ? "2027-02-01" : "2027-02-09");
            click(click(click(info, "Bob, 41"), "Continue"), "Pay");
            assertEquals(r == 0 ? SeatChartActivity.class : MantisPgCheckoutActivity.class, next(info).getClass());
        }
    }
}
