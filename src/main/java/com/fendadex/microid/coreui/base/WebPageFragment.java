package com.fendadex.microid.coreui.base;

import android.os.Bundle;
import android.view.*;

/** Shows {@code https://<getWebsiteURL()><path()>}. */
public abstract class WebPageFragment extends BaseFragment {
    public abstract String getWebsiteURL();

    protected abstract String path();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return WebPage.show(getActivity(), "https://" + getWebsiteURL() + path());
    }
}
