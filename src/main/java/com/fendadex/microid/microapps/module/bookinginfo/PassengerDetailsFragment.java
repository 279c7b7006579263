/*
 * Factory for the booking-info passenger screen: get builds a fresh PassengerDetailsFragment, a
 * subclass of PassengerDetailFragment, on every call, so no instance or state is shared between
 * callers.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;

import java.util.List;

public class PassengerDetailsFragment extends PassengerDetailFragment {
    public static PassengerDetailsFragment get(List<Seat> seats, ReturnBookingRequest back, BookingRequest holdFail,
                                               BookingRequest request, List<PastPassengerHistory> past, List<ConcessionPassDetails> passes) {
        return new PassengerDetailsFragment();
    }
}
