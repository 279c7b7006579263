package com.fendadex.microid.coreui.bookinginfo;

import android.os.Bundle;
import android.view.*;
import android.widget.LinearLayout;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.*;

import java.util.List;

public abstract class AbsCheckoutReviewFragmentV2 extends BaseFragment {
    protected List<Seat> seats;
    private Route route;
    private double coupon;

    @Override
    protected void initDependencies() {
        route = getArguments().getParcelable("arg_route");
        seats = getArguments().getParcelableArrayList("arg_selected_seats");
        coupon = getArguments().<BookingRequest>getParcelable("booking_request").couponDiscount();
    }

    protected double passDiscount() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        AbsBookingInfoActivity activity = (AbsBookingInfoActivity) getActivity();
        LinearLayout column = Ui.column(activity);
        Ui.text(column, route.name() + "\nSeats: " + String.join(", ", Seat.numbers(seats)) + "\nFare: " + Seat.total(seats) + "\nPass discount: " + passDiscount() + "\nCoupon discount: " + coupon + "\nPayable: "
                + (Seat.total(seats) - passDiscount() - coupon));
        Ui.button(column, "Apply coupon", v -> activity.loadCouponActivity(CouponRequest.create(route.id(), Seat.total(seats), getWebsiteURL())));
        Ui.button(column, "Pay", v -> activity.pay());
        return column;
    }
}
