package com.fendadex.microid.coreui.base;

import android.app.Fragment;
import android.content.Context;

import com.fendadex.microid.coreapi.ApiClient;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {
    @Inject
    protected ApiClient api;

    protected abstract void initDependencies();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initDependencies();
    }
}
