/*
 * BaseFragment that points its web page at the /about-us path of the site from getWebsiteURL.
 */
package com.fendadex.microid.coreui.about;

import com.fendadex.microid.coreui.base.BaseFragment;

public abstract class AbsAboutUsFragment extends BaseFragment {
    @Override
    protected String path() {
        return "/about-us";
    }
}
