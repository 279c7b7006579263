package com.fendadex.microid.coreui.modifybooking.bookinginfo.checkoutreview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import android.widget.LinearLayout;

import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragmentV2;
import com.fendadex.microid.coreui.modifybooking.bookinginfo.AbsModifyBookingInfoActivity;

public abstract class AbsModifyCheckoutReviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        AbsModifyBookingInfoActivity activity = (AbsModifyBookingInfoActivity) getActivity();
        LinearLayout column = Ui.column(activity);
        Ui.text(column, AbsCheckoutReviewFragmentV2.summary(getArguments().getParcelable("arg_route"),
                getArguments().getParcelableArrayList("arg_selected_seats")) + "\nModification charge: " + activity.charge());
        Ui.button(column, "Pay", v -> activity.pay());
        return column;
    }
}
