/*
 * Creates the checkout review fragment with all its inputs stored as arguments. The route, seats,
 * concession passes, booking request, hold-fail request and insurance flag travel together in one
 * Bundle under fixed keys. Dependencies come from the application component, on top of the base
 * setup.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ConcessionPassWithSeat;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragment;
import com.fendadex.microid.microapps.App;

import java.util.ArrayList;
import java.util.List;

public class CheckoutReviewFragment  extends AbsCheckoutReviewFragment {

    public static CheckoutReviewFragment get(Route route, List<Seat> selectedSeats,
                                             List<ConcessionPassWithSeat> concessionPassWithSeats,
                                             BookingRequest bookingRequest,
                                             boolean enableInsurance,
                                             BookingRequest holdFailBookingRequest) {
        CheckoutReviewFragment fragment = new CheckoutReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_route", route);
        // The raw ArrayList cast compiles for any List but throws ClassCastException at runtime if
        // the caller passes another List type, such as one from Arrays.asList.
        bundle.putParcelableArrayList("arg_selected_seats", (ArrayList) selectedSeats);
        bundle.putBoolean("arg_enable_insurance", enableInsurance);
        bundle.putParcelable("booking_request", bookingRequest);
        bundle.putParcelable("holdfail_booking_request", holdFailBookingRequest);
        bundle.putParcelableArrayList("arg_concession_pass_on_seat", (ArrayList) concessionPassWithSeats);
        // Arguments set before attachment survive recreation, so the fragment can rebuild after a
        // configuration change.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDependencies() {
        // Base setup runs first, then this app's component fills the injected fields. getContext()
        // is non-null only while the fragment is attached.
        super.initDependencies();
        App.get(getContext()).getComponent().inject(this);
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("https://www.busoperator.example/");
    }

}
