package com.fendadex.microid.microapps;

import android.app.Activity;
import android.webkit.WebView;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.bookinginfo.MantisPgCheckoutActivity;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;
import com.fendadex.microid.microapps.module.home.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends AppTest {
    /** Robolectric's WebView keeps no posted data. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        static String posted;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            posted = url + "?" + new String(data);
            loadUrl(url);
        }
    }

    static BookingRequest request(Route route, int seat) {
        return BookingRequest.create(route, "1", seats(route, seat), City.create("Eastville"), City.create("Westbury"), "2027-03-01",
                true, null, null);
    }

    static Activity returnFrom(Activity page, String url) throws Exception {
        WebView view = views(page, WebView.class).get(0);
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        return page;
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void checkoutReturnShowsTheTicket() throws Exception {
        String order = call("hold", "route_id", "R1", "date", "2027-03-01", "seats", List.of("A1")).getString("order_id");
        Activity home = home();
        CheckoutActivity.start(home, 201, request(route(0), 0), "amount=150.0", order);
        Activity checkout = next(home);
        for (String field : List.of("pg_details=amount%3D150.0", "order_id=" + order, "app_version=23.02.02")) {
            assertTrue(PostingWebView.posted, PostingWebView.posted.matches("https://www.busoperator.example/api/payment/makePaymentAPPV4\\?.*" + field + ".*"));
        }
        Activity result = next(returnFrom(checkout, "https://www.busoperator.example/return?status=1"));
        assertTrue(checkout.isFinishing());
        await(() -> screen(result).contains("Booking confirmed\nPNR: " + order + "\nEastville - Westbury 07:00\nSeats: A1\nAmount: 150.0"));
    }

    @Test
    public void tokenGoesThroughTheCardPageToTheResult() throws Exception {
        String token = call("hold", "route_id", "R2", "date", "2027-03-01", "seats", List.of("C1")).getString("payment_token");
        Activity home = home();
        MantisPgCheckoutActivity.start(home, 201, request(route(1), 0), token);
        Activity mantis = next(home), card = next(mantis);
        assertTrue(shadowOf(views(card, WebView.class).get(0)).getLastLoadedUrl().startsWith("https://pay.busoperator.example/card?order_id=PNR"));
        returnTo(mantis, returnFrom(card, "https://www.busoperator.example/done?status=1"));
        Activity result = next(mantis);
        await(() -> screen(result).contains("Seats: C1\nAmount: 200.0"));
    }

    @Test
    public void failedPaymentsAndTheReturnJourney() throws Exception {
        Activity home = home();
        MantisPgCheckoutActivity.start(home, 201, request(route(1), 0), "no-such-token");
        Activity mantis = next(home), failed = next(mantis);
        assertEquals("The payment of order  failed.\nClose\n", screen(failed));
        click(failed, "Close");
        returnTo(mantis, failed);
        assertTrue(mantis.isFinishing());

        BookingResultActivity.start(home, request(route(0), 0), 0, "PNR1", false);
        assertEquals("Payment failed\nHome\nTerms\nPrivacy\n", screen(next(home)));

        String order = call("hold", "route_id", "R1", "date", "2027-03-02", "seats", List.of("A2")).getString("order_id");
        BookingResultActivity.start(home, request(route(0), 1), 1, order, false);
        Activity paid = next(home);
        click(paid, "Home");
        assertTrue(next(paid) instanceof HomeActivity);
        click(paid, "Book return");
        assertTrue(screen(next(paid)).startsWith("Westbury to Eastville, 2027-03-01"));
    }
}
