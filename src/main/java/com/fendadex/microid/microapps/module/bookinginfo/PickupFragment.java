/*
 * Factory that returns a new PickupFragment, a ChoosePickupFragment subclass, on each call to get.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;

public class PickupFragment extends ChoosePickupFragment {
    public static PickupFragment get(java.util.List<Pickup> pickups) {
        return new PickupFragment();
    }
}
