/*
 * Dagger component scoped @Singleton, so one ApiClient is shared; it fills the @Inject api field
 * of base activities and fragments.
 */
package com.fendadex.microid.microapps;

import com.fendadex.microid.coreui.base.*;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component
public interface AppComponent {
    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);
}
