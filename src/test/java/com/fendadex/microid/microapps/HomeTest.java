package com.fendadex.microid.microapps;

import android.app.Activity;
import android.webkit.WebView;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.microapps.module.bookinginfo.BookingInfoActivity;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    @Test
    public void startsWithItsEntries() throws Exception {
        assertEquals("[From]\n[To]\n[Journey date]\nSearch\nGallery\nCovid-19 safe\nTerms and conditions\nPrivacy policy\n"
                + "About us\nContact us\n", screen(home()));
    }

    @Test
    public void eachInfoEntryLoadsItsPage() throws Exception {
        String[][] pages = {{"Gallery", "https://busoperator.example/gallery"},
                {"Covid-19 safe", "http://www.busoperator.example/covidsafe?_src=app"},
                {"Terms and conditions", "https://busoperator.example/terms-and-conditions"},
                {"Privacy policy", "https://busoperator.example/privacy-policy"},
                {"About us", "https://busoperator.example/about-us"},
                {"Contact us", "https://busoperator.example/contact-us?agent_id=37112"}};
        for (String[] page : pages) {
            Activity home = home();
            click(home, page[0]);
            assertEquals(page[0], page[1], shadowOf(views(next(home), WebView.class).get(0)).getLastLoadedUrl());
        }
    }

    @Test
    public void webSiteUrlParserGivesTheBareSiteName() {
        assertEquals("busoperator.example", WebSiteURLParser.getWebsiteURL("http://www.busoperator.example/"));
        assertEquals("busoperator.example", WebSiteURLParser.getWebsiteURL("https://busoperator.example"));
        assertEquals("shop.busoperator.example", WebSiteURLParser.getWebsiteURL("https://shop.busoperator.example/a/b?c=d"));
    }

    @Test
    public void searchLeadsThroughTheSeatChartToBookingDetails() throws Exception {
        Activity home = home();
        type(home, "From", "Eastville");
        type(home, "To", "Westbury");
        click(home, "Search");
        assertEquals("Required", type(home, "Journey date").get(0).getError().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        type(home, "Journey date", "2027-01-05");
        click(home, "Search");
        Activity results = next(home);
        await(() -> screen(results).contains("- Eastville - Westbury 22:00, card, from 200.0"));
        click(results, "Eastville - Westbury 07:00, from 120.0");
        Activity chart = next(results);
        click(chart, "Continue");
        assertNull(shadowOf(chart).getNextStartedActivity());
        click(chart, "A1, 150.0");
        click(chart, "B1, 120.0");
        click(chart, "Continue");
        Activity info = next(chart);
        assertTrue(info instanceof BookingInfoActivity);
        BookingRequest request = info.getIntent().getParcelableExtra("intent_booking_request");
        assertEquals(List.of("A1", "B1"), Seat.numbers(request.selectedSeats()));
        assertEquals("Eastville", request.fromCity().name());
        assertEquals("Westbury", request.toCity().name());
        assertTrue(request.noReturn());
    }

    @Test
    public void aHeldSeatIsNoLongerOfferedAfterAFailedHold() throws Exception {
        call("hold", "route_id", "R1", "date", "2027-01-06", "seats", List.of("A2"));
        Route route = route(0);
        BookingRequest failed = BookingRequest.create(route, "1", seats(route, 1), City.create("Eastville"),
                City.create("Westbury"), "2027-01-06", true, null, null);
        Activity home = home();
        SeatChartActivity.start(home, failed, route, failed.fromCity(), failed.toCity(), "2027-01-06", null, true);
        Activity chart = next(home);
        await(() -> screen(chart).contains("Continue"));
        assertEquals("Your seats could not be held. Choose again.\nA1, 150.0\nA3, 150.0\nB1, 120.0\nContinue\n",
                screen(chart));
    }
}
