package com.fendadex.microid.coreui.base;

import android.app.Fragment;
import android.os.*;
import android.view.*;
import android.widget.LinearLayout;

public class ChooserFragment extends Fragment {
    public interface Host {
        void onChosen(Parcelable item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout column = Ui.column(getActivity());
        for (Parcelable item : getArguments().<Parcelable>getParcelableArrayList("arg_items")) {
            Ui.button(column, item.toString(), v -> ((Host) getActivity()).onChosen(item));
        }
        return column;
    }
}
