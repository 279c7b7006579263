package com.fendadex.microid.microapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.fendadex.microid.coreapi.ApiClient;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.microapps.module.home.HomeActivity;
import com.fendadex.microid.stubs.BookingApiServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the stubs/ server and works its screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BookingApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) server = new BookingApiServer();
        System.setProperty("api.url", server.url());
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static Activity home() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** The screen that from started last, once a server reply has started it. */
    protected static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Hands a finished screen's result back to the one that started it. */
    protected static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (List<View> todo = new ArrayList<>(List.of(activity.findViewById(android.R.id.content))); !todo.isEmpty(); ) {
            View view = todo.remove(0);
            if (type.isInstance(view)) found.add(type.cast(view));
            for (int i = 0; view instanceof ViewGroup g && i < g.getChildCount(); i++) todo.add(g.getChildAt(i));
        }
        return found;
    }

    /** What the screen shows: its texts, field hints in brackets, list items after a dash. */
    protected static String screen(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (TextView v : views(activity, TextView.class)) text.append(v.length() > 0 ? v.getText() : "[" + v.getHint() + "]").append('\n');
        for (ListView list : views(activity, ListView.class)) {
            for (int i = 0; i < list.getCount(); i++) text.append("- ").append(list.getItemAtPosition(i)).append('\n');
        }
        return text.toString();
    }

    /** Clicks the list item or view whose text starts with label. */
    protected static void click(Activity activity, String label) {
        for (ListView list : views(activity, ListView.class)) {
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i).toString().startsWith(label)) {
                    list.performItemClick(null, i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        for (TextView v : views(activity, TextView.class)) {
            if (v.getText().toString().startsWith(label)) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in\n" + screen(activity));
    }

    /** Types the values into the fields with this hint, in turn. */
    protected static List<EditText> type(Activity activity, String hint, String... values) {
        List<EditText> fields = new ArrayList<>();
        for (EditText field : views(activity, EditText.class)) if (hint.equals(field.getHint())) fields.add(field);
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        return fields;
    }

    protected static JSONObject call(String name, Object... body) throws Exception {
        JSONObject[] reply = new JSONObject[1];
        new ApiClient().call(name, ApiClient.json(body), r -> reply[0] = r);
        await(() -> reply[0] != null);
        return reply[0];
    }

    protected static Route route(int index) throws Exception {
        return Route.fromJson(new JSONObject(Files.readString(Path.of("stubs/routes.json"))).getJSONArray("routes").getJSONObject(index));
    }

    protected static List<Seat> seats(Route route, int... indexes) {
        List<Seat> seats = new ArrayList<>();
        for (int i : indexes) seats.add(route.seats().get(i));
        return seats;
    }
}
