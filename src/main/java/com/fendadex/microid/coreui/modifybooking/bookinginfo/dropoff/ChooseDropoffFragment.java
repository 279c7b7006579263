/*
 * Concrete drop-off fragment for the modify flow; get ignores its list and returns a new instance
 * that holds no state.
 */
package com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff;

import com.fendadex.microid.coreapi.model.Dropoff;

public class ChooseDropoffFragment extends android.app.Fragment {
    public static ChooseDropoffFragment get(java.util.List<Dropoff> list) {
        return new ChooseDropoffFragment();
    }
}
