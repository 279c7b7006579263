package com.fendadex.microid.microapps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendadex.microid.stubs.BookingApiServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the stubs/ server, and works its screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BookingApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new BookingApiServer();
            System.setProperty("api.url", server.url());
        }
    }

    /** Runs the main looper, where the server's replies arrive, until done holds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the screen that from started last; waits for it when a server reply starts it. */
    protected static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Hands the finished screen's result back to the one that started it. */
    protected static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        List<View> todo = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
        while (!todo.isEmpty()) {
            View view = todo.remove(0);
            if (type.isInstance(view)) found.add(type.cast(view));
            for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) todo.add(group.getChildAt(i));
        }
        return found;
    }

    /** All the text that the screen shows, a line a view. */
    protected static String screen(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (TextView view : views(activity, TextView.class)) {
            text.append(view.getText().length() > 0 ? view.getText() : view.getHint() == null ? "" : "[" + view.getHint() + "]").append('\n');
        }
        for (ListView list : views(activity, ListView.class)) {
            for (int i = 0; i < list.getCount(); i++) text.append("- ").append(list.getItemAtPosition(i)).append('\n');
        }
        return text.toString();
    }

    protected static void click(Activity activity, String label) {
        for (TextView view : views(activity, TextView.class)) {
            if (view.getText().toString().equals(label)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in\n" + screen(activity));
    }

    protected static void tap(Activity activity, String item) {
        for (ListView list : views(activity, ListView.class)) {
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i).toString().startsWith(item)) {
                    list.performItemClick(null, i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no " + item + " in\n" + screen(activity));
    }

    /** Types into the fields with this hint, in turn. */
    protected static void type(Activity activity, String hint, String... values) {
        int i = 0;
        for (EditText field : views(activity, EditText.class)) {
            if (hint.equals(String.valueOf(field.getHint())) && i < values.length) field.setText(values[i++]);
        }
        assertTrue("no " + hint, i == values.length);
    }
}
