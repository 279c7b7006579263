/*
 * Contact-us screen that gives its base fragment the operator website address, passed through the
 * shared URL parser, and the fixed agent identifier. Its fields are injected from the app
 * component.
 */
package com.fendadex.microid.microapps.module.contactus;

import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.contactus.AbsContactUsFragment;
import com.fendadex.microid.microapps.App;

public class ContactUsFragment extends AbsContactUsFragment {

    public static ContactUsFragment newInstance() {

        return new ContactUsFragment();
    }

    @Override
    protected void initDependencies() {
        // Uses the hosting activity as the context. getActivity() is null before the fragment is
        // attached, so this has to run while attached.
        App.get(getActivity())
                .getComponent()
                .inject(this);
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("http://www.busoperator.example/");
    }

    @Override
    public int getAgentID() {
        return 37112;
    }
}
