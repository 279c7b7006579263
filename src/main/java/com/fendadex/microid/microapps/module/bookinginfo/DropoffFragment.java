/*
 * Concrete drop-off fragment for the booking flow; get ignores its list and returns a new instance
 * that holds no state. callAbsDropOffFragment implementations can return it.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment;

public class DropoffFragment extends ChooseDropoffFragment {
    public static DropoffFragment get(java.util.List<Dropoff> dropoffs) {
        return new DropoffFragment();
    }
}
