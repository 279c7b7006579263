package com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup;

import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreui.base.ChooserFragment;

public class ChoosePickupFragment extends ChooserFragment {
    public static ChoosePickupFragment get(java.util.List<Pickup> list) {
        return of(new ChoosePickupFragment(), list);
    }
}
