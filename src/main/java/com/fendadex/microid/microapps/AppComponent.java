package com.fendadex.microid.microapps;

import com.fendadex.microid.coreui.base.*;

import javax.inject.Singleton;

import dagger.Component;

/** Gives every screen built on the shared bases the one API client. */
@Singleton
@Component
public interface AppComponent {
    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);
}
