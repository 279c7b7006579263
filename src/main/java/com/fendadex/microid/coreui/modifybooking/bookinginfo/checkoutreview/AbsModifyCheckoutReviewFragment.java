package com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import android.widget.LinearLayout;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.AbsModifyBookingInfoActivity;

import java.util.*;

public abstract class AbsModifyCheckoutReviewFragment extends Fragment {
    protected static <T extends AbsModifyCheckoutReviewFragment> T of(T fragment, Route route, List<Seat> seats) {
        Bundle args = new Bundle();
        args.putParcelable("arg_route", route);
        args.putParcelableArrayList("arg_selected_seats", new ArrayList<>(seats));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        AbsModifyBookingInfoActivity activity = (AbsModifyBookingInfoActivity) getActivity();
        Route route = getArguments().getParcelable("arg_route");
        LinearLayout column = Ui.column(activity);
        Ui.text(column, route.name() + "\nSeats: " + getArguments().<Seat>getParcelableArrayList("arg_selected_seats").stream()
                .map(Seat::number).toList() + "\nModification charge: " + activity.charge());
        Ui.button(column, "Pay", v -> activity.pay());
        return column;
    }
}
