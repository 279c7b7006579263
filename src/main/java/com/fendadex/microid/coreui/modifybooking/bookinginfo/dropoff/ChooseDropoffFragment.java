package com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff;

import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreui.base.*;

public class ChooseDropoffFragment extends ChooserFragment {
    public static ChooseDropoffFragment get(java.util.List<Dropoff> list) {
        return Ui.args(new ChooseDropoffFragment(), "arg_items", list);
    }
}
