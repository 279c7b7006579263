/*
 * BaseFragment that shows the contact-us page with the agent id as a query parameter: id 7 gives
 * /contact-us?agent_id=7.
 */
package com.fendadex.microid.coreui.contactus;

import com.fendadex.microid.coreui.base.BaseFragment;

public abstract class AbsContactUsFragment extends BaseFragment {
    public abstract int getAgentID();

    @Override
    protected String path() {
        return "/contact-us?agent_id=" + getAgentID();
    }
}
