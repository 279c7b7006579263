package com.fendadex.microid.coreui.modifybooking.bookinginfo.pickup;

import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreui.base.*;

public class ChoosePickupFragment extends ChooserFragment {
    public static ChoosePickupFragment get(java.util.List<Pickup> list) {
        return Ui.args(new ChoosePickupFragment(), "arg_items", list);
    }
}
