/*
 * Shows the outcome of a new or modified booking, filling in the app-specific pieces that its base
 * screen asks for. A static launcher packs the booking request, PNR, transaction status and
 * modification flag into intent extras. The overrides wire injection, navigate to the home, terms
 * and privacy screens, and start a return-trip search from the finished booking.
 */
package com.fendadex.microid.microapps.module.bookingsuccess;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreui.bookingresult.AbsBookingResultActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.R;
import com.fendadex.microid.microapps.module.home.FragmentHostingActivity;
import com.fendadex.microid.microapps.module.home.HomeActivity;
import com.fendadex.microid.microapps.module.home.HomeContent;
import com.fendadex.microid.microapps.module.srp.SearchResultActivity;

public class BookingResultActivity extends AbsBookingResultActivity {

    /**
     * The extra keys are plain strings that the base activity has to read back under the same
     * names. Renaming one here without changing the base silently drops that value.
     */
    public static void start(Context ctx, BookingRequest request, int transactionStatus,
                             String pnrNumber, boolean isModification) {
        Intent intent = new Intent(ctx, BookingResultActivity.class);
        intent.putExtra("intent_booking_request", request);
        intent.putExtra("intent_pnr_number", pnrNumber);
        intent.putExtra("intent_transaction_status", transactionStatus);
        intent.putExtra("intent_modified_success_called", isModification);
        ctx.startActivity(intent);
    }

    @Override
    protected void initDependencies() {
        // Takes the app's shared component and injects this activity's fields, so it has to run
        // before any injected field is used.
        App.get(this)
                .getComponent()
                .inject(this);
    }

    @Override
    protected void gotoHomeActivity() {
        HomeActivity.start(this);

    }

    @Override
    public void openTnC() {
        FragmentHostingActivity.start(this, HomeContent.TnC);
    }

    @Override
    public void openPrivacy() {
        FragmentHostingActivity.start(this, HomeContent.Privacy);
    }

    @Override
    protected void passReturnBookingParams(BookingRequest br, boolean isModifiedBooking) {
        // The cities are swapped so the return search runs from the booked destination back to the
        // origin; a trip from A to B searches B to A. The date is the original journey date, and
        // the wrapped request carries the modification flag along to the search screen.
        ReturnBookingRequest returnBookingRequest = ReturnBookingRequest.create(br,isModifiedBooking);
        SearchResultActivity.startWithFlag(this,
                returnBookingRequest.bookingRequest().toCity(),
                returnBookingRequest.bookingRequest().fromCity(),
                returnBookingRequest.bookingRequest().journeyDate(),
                returnBookingRequest);
    }

    @Override
    public int agentId() {
        // Fixed agent identifier. The same literal appears in the cancel launcher and the
        // contact-us fragment, so changing one without the others makes them disagree.
        return 37112;
    }

    @Override
    public int getBrandLogo() {
        return R.drawable.brand_logo;
    }
}
