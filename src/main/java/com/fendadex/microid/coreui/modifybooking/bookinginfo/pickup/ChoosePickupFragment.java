package com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup;

import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreui.base.ChooserFragment;

import java.util.List;

public class ChoosePickupFragment extends ChooserFragment {
    public static ChoosePickupFragment get(List<Pickup> list) {
        return withItems(new ChoosePickupFragment(), list);
    }
}
