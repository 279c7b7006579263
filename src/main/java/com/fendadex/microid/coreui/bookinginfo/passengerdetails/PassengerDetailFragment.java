/*
 * Abstract fragment type with no members, returned by getPassengerDetailsFragment in the booking
 * flow.
 */
package com.fendadex.microid.coreui.bookinginfo.passengerdetails;

public abstract class PassengerDetailFragment extends android.app.Fragment {
}
