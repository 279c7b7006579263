/*
 * BaseFragment whose initDependencies does nothing, so api stays uninjected unless a subclass
 * overrides it.
 */
package com.fendadex.microid.coreui.bookinginfo;

import com.fendadex.microid.coreui.base.BaseFragment;

public abstract class AbsCheckoutReviewFragmentV2 extends BaseFragment {
    @Override
    protected void initDependencies() {
    }
}
