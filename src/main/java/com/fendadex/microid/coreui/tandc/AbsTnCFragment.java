package com.fendadex.microid.coreui.tandc;

import com.fendadex.microid.coreui.base.WebPageFragment;

public abstract class AbsTnCFragment extends WebPageFragment {
    @Override
    protected String path() {
        return "/terms-and-conditions";
    }
}
