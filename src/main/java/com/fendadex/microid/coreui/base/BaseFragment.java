/*
 * Base for fragments that show a website page: subclasses supply the host and a path. The shared
 * ApiClient field becomes usable once initDependencies runs on attach.
 */
package com.fendadex.microid.coreui.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.*;

import com.fendadex.microid.coreapi.ApiClient;

import javax.inject.Inject;

/** Injected once attached; shows {@code https://<getWebsiteURL()><path()>} unless a subclass makes its own view. */
public abstract class BaseFragment extends Fragment {
    @Inject
    protected ApiClient api;

    protected abstract void initDependencies();
    public abstract String getWebsiteURL();

    /**
     * Empty by default, so the page is the site root; overrides return a path that begins with a
     * slash.
     */
    protected String path() {
        return "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return Ui.page(getActivity(), "https://" + getWebsiteURL() + path(), null, null);
    }
}
