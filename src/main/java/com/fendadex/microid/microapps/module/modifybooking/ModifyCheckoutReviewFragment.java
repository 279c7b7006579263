/*
 * Factory for the modify-booking checkout review: get returns a new ModifyCheckoutReviewFragment,
 * an AbsModifyCheckoutReviewFragment subclass, on every call.
 */
package com.fendadex.microid.microapps.module.modifybooking;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview.AbsModifyCheckoutReviewFragment;

public class ModifyCheckoutReviewFragment extends AbsModifyCheckoutReviewFragment {
    public static ModifyCheckoutReviewFragment get(Route route, java.util.List<Seat> seats) {
        return new ModifyCheckoutReviewFragment();
    }
}
