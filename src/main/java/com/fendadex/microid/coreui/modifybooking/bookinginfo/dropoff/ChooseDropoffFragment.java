package com.fendadex.microid.coreui.modifybooking.bookinginfo.dropoff;

import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreui.base.ChooserFragment;

public class ChooseDropoffFragment extends ChooserFragment {
    public static ChooseDropoffFragment get(java.util.List<Dropoff> list) {
        return of(new ChooseDropoffFragment(), list);
    }
}
