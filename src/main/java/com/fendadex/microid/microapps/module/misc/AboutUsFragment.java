/*
 * About-us screen that gives its base fragment the website address after running it through the
 * shared URL parser. Its fields are injected from the app component.
 */
package com.fendadex.microid.microapps.module.misc;

import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.about.AbsAboutUsFragment;
import com.fendadex.microid.microapps.App;

public class AboutUsFragment extends AbsAboutUsFragment {

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("http://www.busoperator.example/");
    }

    @Override
    protected void initDependencies() {
        // getContext() is null until the fragment is attached, so injection has to happen while
        // attached.
        App.get(getContext()).getComponent().inject(this);
    }
}
