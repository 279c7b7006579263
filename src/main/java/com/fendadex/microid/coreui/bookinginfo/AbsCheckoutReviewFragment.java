package com.fendadex.microid.coreui.bookinginfo;

import com.fendadex.microid.coreapi.model.*;

import java.util.List;

public abstract class AbsCheckoutReviewFragment extends AbsCheckoutReviewFragmentV2 {
    static double passDiscount(List<Seat> seats, List<ConcessionPassWithSeat> passes) {
        double discount = 0;
        for (ConcessionPassWithSeat pass : passes) {
            for (Seat seat : seats) if (seat.number().equals(pass.seatNumber())) discount += seat.fare() * pass.pass().percent() / 100;
        }
        return discount;
    }

    @Override
    protected double passDiscount() {
        return passDiscount(seats, getArguments().getParcelableArrayList("arg_concession_pass_on_seat"));
    }
}
