/*
 * Builds the review fragment like CheckoutReviewFragment, but without concession passes. The
 * route, seats, booking request, hold-fail request and insurance flag go into the arguments
 * Bundle. Dependencies are injected from the application component after the base setup.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragmentV2;
import com.fendadex.microid.microapps.App;

import java.util.ArrayList;
import java.util.List;

public class CheckoutReviewFragmentV2 extends AbsCheckoutReviewFragmentV2 {

    public static CheckoutReviewFragmentV2 get(Route route, List<Seat> selectedSeats,  BookingRequest bookingRequest,
                                               boolean enableInsurance,  BookingRequest holdFailedBookingRequest) {
        CheckoutReviewFragmentV2 fragment = new CheckoutReviewFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_route", route);
        // As in CheckoutReviewFragment, a List that is not a java.util.ArrayList makes this cast
        // fail at runtime.
        bundle.putParcelableArrayList("arg_selected_seats", (ArrayList) selectedSeats);
        bundle.putBoolean("arg_enable_insurance", enableInsurance);
        bundle.putParcelable("holdfail_booking_request", holdFailedBookingRequest);
        bundle.putParcelable("booking_request", bookingRequest);

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initDependencies() {
        super.initDependencies();
        // getContext() is null before attachment, so this injection needs the fragment attached.
        App.get(getContext()).getComponent().inject(this);
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("https://www.busoperator.example/");
    }
}
