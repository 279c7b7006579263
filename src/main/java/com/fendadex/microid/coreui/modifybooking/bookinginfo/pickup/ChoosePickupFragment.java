/*
 * Concrete pickup fragment for the modify flow; get ignores its list and returns a new instance
 * that holds no state.
 */
package com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup;

import com.fendadex.microid.coreapi.model.Pickup;

public class ChoosePickupFragment extends android.app.Fragment {
    public static ChoosePickupFragment get(java.util.List<Pickup> list) {
        return new ChoosePickupFragment();
    }
}
