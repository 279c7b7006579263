/*
 * Abstract fragment type with no members, returned by callAbsDropOffFragment and extended by
 * DropoffFragment.
 */
package com.fendadex.microid.coreui.bookinginfo.dropoff;

public abstract class ChooseDropoffFragment extends android.app.Fragment {
}
