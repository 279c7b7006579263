package com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff;

import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreui.base.ChooserFragment;

import java.util.List;

public class ChooseDropoffFragment extends ChooserFragment {
    public static ChooseDropoffFragment get(List<Dropoff> list) {
        return withItems(new ChooseDropoffFragment(), list);
    }
}
