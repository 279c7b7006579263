/*
 * BaseFragment that loads the /terms-and-conditions path of the site from getWebsiteURL.
 */
package com.fendadex.microid.coreui.tandc;

import com.fendadex.microid.coreui.base.BaseFragment;

public abstract class AbsTnCFragment extends BaseFragment {
    @Override
    protected String path() {
        return "/terms-and-conditions";
    }
}
