package com.fendadex.microid.coreui.about;

import com.fendadex.microid.coreui.base.WebPageFragment;

public abstract class AbsAboutUsFragment extends WebPageFragment {
    @Override
    protected String path() {
        return "/about-us";
    }
}
