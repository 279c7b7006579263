/*
 * Pairs each home entry's label with a supplier that builds a new fragment on every get.
 * HomeActivity shows the label on a button, and FragmentHostingActivity, which receives the
 * constant as a Serializable extra, uses it as its title.
 */
package com.fendadex.microid.microapps.module.home;

import android.app.Fragment;

import com.fendadex.microid.microapps.module.contactus.ContactUsFragment;
import com.fendadex.microid.microapps.module.misc.*;

import java.util.function.Supplier;

public enum HomeContent {
    TnC("Terms and conditions", TnCFragment::newInstance),
    Privacy("Privacy policy", PrivacyFragment::newInstance),
    AboutUs("About us", AboutUsFragment::newInstance),
    ContactUs("Contact us", ContactUsFragment::newInstance);

    final String title;
    final Supplier<Fragment> fragment;

    HomeContent(String title, Supplier<Fragment> fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
