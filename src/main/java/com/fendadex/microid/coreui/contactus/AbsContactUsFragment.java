package com.fendadex.microid.coreui.contactus;

import com.fendadex.microid.coreui.base.WebPageFragment;

public abstract class AbsContactUsFragment extends WebPageFragment {
    public abstract int getAgentID();

    @Override
    protected String path() {
        return "/contact-us?agent_id=" + getAgentID();
    }
}
