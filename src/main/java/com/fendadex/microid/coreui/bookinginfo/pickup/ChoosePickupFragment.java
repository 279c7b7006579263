package com.fendadex.microid.coreui.bookinginfo.pickup;

import com.fendadex.microid.coreui.base.ChooserFragment;

public abstract class ChoosePickupFragment extends ChooserFragment {
}
