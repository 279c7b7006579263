package com.fendadex.microid.coreui.privacypolicy;

import com.fendadex.microid.coreui.base.WebPageFragment;

public abstract class AbsPrivacyFragment extends WebPageFragment {
    @Override
    protected String path() {
        return "/privacy-policy";
    }
}
