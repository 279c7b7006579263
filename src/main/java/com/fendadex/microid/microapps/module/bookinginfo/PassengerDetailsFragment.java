package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;

import java.util.*;

public class PassengerDetailsFragment extends PassengerDetailFragment {
    /** The requests are not needed to fill in the passengers. */
    public static PassengerDetailsFragment get(List<Seat> selectedSeats, ReturnBookingRequest returnBookingRequest,
                                               BookingRequest holdFailBookingRequest,
                                               BookingRequest bookingRequestFromSeatchart,
                                               List<PastPassengerHistory> pastPassengerHistories,
                                               List<ConcessionPassDetails> concessionPassDetails) {
        PassengerDetailsFragment fragment = new PassengerDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("arg_selected_seats", new ArrayList<>(selectedSeats));
        bundle.putParcelableArrayList("arg_past_passengers", new ArrayList<>(pastPassengerHistories));
        bundle.putParcelableArrayList("arg_concession_passes", new ArrayList<>(concessionPassDetails));
        fragment.setArguments(bundle);
        return fragment;
    }
}
