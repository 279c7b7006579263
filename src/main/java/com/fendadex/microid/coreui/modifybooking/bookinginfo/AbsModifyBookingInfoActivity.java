/*
 * Declares the hooks of the screen that modifies a booking: pickup and drop-off fragments of the
 * modify-flow types, and a review fragment for the new route and seats. It also declares the move
 * to checkout with a ModifyBookingRequest. It has no logic of its own beyond BaseActivity.
 */
package com.fendadex.microid.coreui.modifybooking.bookinginfo;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.BaseActivity;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview.AbsModifyCheckoutReviewFragment;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup.ChoosePickupFragment;

import java.util.List;

public abstract class AbsModifyBookingInfoActivity extends BaseActivity {
    public abstract String getWebSiteURL();
    protected abstract ChoosePickupFragment callPickupFragment(List<Pickup> list);
    protected abstract ChooseDropoffFragment callDropOffFragment(List<Dropoff> list);
    protected abstract AbsModifyCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> seats);
    /**
     * Besides the request, takes a String bookingObject and a hasOldDropOffs flag.
     */
    protected abstract void callCheckoutActivity(ModifyBookingRequest request, String bookingObject, boolean hasOldDropOffs);
}
