/*
 * Collects the details for changing an existing booking, then hands off to payment. The launcher
 * merges the old booking, modification charges, chosen route and seats into one request and starts
 * this screen for a result. The overrides supply the pickup, drop-off and checkout-review
 * fragments that the base screen steps through. When the base is ready to pay, this screen marks
 * its own result OK and opens the modify checkout for a result under a fixed request code.
 */
package com.fendadex.microid.microapps.module.modifybooking;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingDetails;
import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreapi.model.ModificationChargesResponse;
import com.fendadex.microid.coreapi.model.ModifyBookingRequest;
import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.AbsModifyBookingInfoActivity;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview.AbsModifyCheckoutReviewFragment;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup.ChoosePickupFragment;
import com.fendadex.microid.microapps.App;

import java.util.List;

public class ModifyBookingInfoActivity extends AbsModifyBookingInfoActivity {

    public static void start(Activity activity, Route route,
                             List<Seat> selectedSeats,
                             BookingDetails bookingDetails,
                             ModificationChargesResponse modificationCharges,
                             int requestCode) {

        Intent intent = new Intent(activity,
                                   ModifyBookingInfoActivity.class);

        // Combines the four inputs into one request stored under a single key, which the base
        // screen has to read under that same name.
        ModifyBookingRequest bookingRequest = ModifyBookingRequest.create(bookingDetails,
                                                                          modificationCharges,
                                                                          route,
                                                                          selectedSeats);
        // The launching activity receives this screen's result under the request code it supplied.
        intent.putExtra("booking_request_data", bookingRequest);

        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void initDependencies() {
        App.get(this)
                .getComponent()
                .inject(this);
    }

    @Override
    public String getWebSiteURL() {
        return WebSiteURLParser.getWebsiteURL("http://www.busoperator.example/");
    }

    @Override
    protected ChoosePickupFragment callPickupFragment(List<Pickup> list) {
        // Called by the base with the pickup stops, and the returned fragment is built from that
        // list alone.
        return ChoosePickupFragment.get(list);
    }

    @Override
    protected ChooseDropoffFragment callDropOffFragment(List<Dropoff> list) {
        // Same pattern for drop-off stops: the base supplies the list and gets back a fragment
        // built from it.
        return ChooseDropoffFragment.get(list);
    }

    @Override
    protected AbsModifyCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> selectedSeats) {
        // Returns this app's review fragment typed as the base class, built from the chosen route
        // and seats.
        return ModifyCheckoutReviewFragment.get(route, selectedSeats);
    }

    @Override
    protected void callCheckoutActivity(ModifyBookingRequest modifyBookingRequest,
                                        String bookingObject,
                                        boolean hasOldDropOffs) {

        // Sets the result before checkout starts, so the caller sees RESULT_OK once this screen
        // finishes, unless a later setResult call replaces it.
        setResult(RESULT_OK);

        // The checkout result comes back to this activity under request code 201. The drop-off
        // flag is passed as checkout's last argument.
        ModifyCheckoutActivity.start(this, 201, modifyBookingRequest, bookingObject, hasOldDropOffs);
    }
}
