package com.fendadex.microid.microapps.module.bookinginfo;

import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;

public class PickupFragment extends ChoosePickupFragment {
    public static PickupFragment get(java.util.List<Pickup> pickups) {
        return Ui.args(new PickupFragment(), "arg_items", pickups);
    }
}
