package com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragmentV2;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.AbsModifyBookingInfoActivity;

import java.util.List;

/** Review of a modification: route, seats, new fare and the modification charge, with Pay. */
public abstract class AbsModifyCheckoutReviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Route route = getArguments().getParcelable("arg_route");
        List<Seat> seats = getArguments().getParcelableArrayList("arg_selected_seats");
        AbsModifyBookingInfoActivity activity = (AbsModifyBookingInfoActivity) getActivity();
        LinearLayout column = Ui.column(activity);
        Ui.text(column, AbsCheckoutReviewFragmentV2.summary(route, seats) + "\nModification charge: "
                + activity.modifyBookingRequest().charges().charge());
        Ui.button(column, "Pay", v -> activity.pay());
        return column;
    }
}
