package com.fendadex.microid.coreui.base;

import android.app.Fragment;
import android.os.*;
import android.view.*;
import android.widget.LinearLayout;

import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;

public class ChooserFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout column = Ui.column(getActivity());
        for (Parcelable item : getArguments().<Parcelable>getParcelableArrayList("arg_items")) {
            Ui.button(column, item.toString(), v -> ((AbsBookingInfoActivity) getActivity()).onChosen(item));
        }
        return column;
    }
}
