/*
 * Terms-and-conditions screen that gives its base fragment the parsed website address and injects
 * dependencies from the app component.
 */
package com.fendadex.microid.microapps.module.misc;

import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.tandc.AbsTnCFragment;
import com.fendadex.microid.microapps.App;

public class TnCFragment extends AbsTnCFragment {

    public static TnCFragment newInstance() {
        return new TnCFragment();
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("http://www.busoperator.example/");
    }

    @Override
    protected void initDependencies() {
        // The context comes from getContext(), which is null before attachment, so the fragment
        // has to be attached here.
        App.get(getContext()).getComponent().inject(this);
    }
}
