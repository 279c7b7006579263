/*
 * BaseFragment that loads the /privacy-policy path of the site named by getWebsiteURL.
 */
package com.fendadex.microid.coreui.privacypolicy;

import com.fendadex.microid.coreui.base.BaseFragment;

public abstract class AbsPrivacyFragment extends BaseFragment {
    @Override
    protected String path() {
        return "/privacy-policy";
    }
}
