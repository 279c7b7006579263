/*
 * Abstract fragment type with no members, returned by callPickupFragment in the booking flow.
 */
package com.fendadex.microid.coreui.bookinginfo.pickup;

public abstract class ChoosePickupFragment extends android.app.Fragment {
}
