package com.fendadex.microid.coreui.bookinginfo.dropoff;

import com.fendadex.microid.coreui.base.ChooserFragment;

public abstract class ChooseDropoffFragment extends ChooserFragment {
}
