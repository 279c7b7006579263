package com.fendadex.microid.coreui.base;

import android.app.Fragment;
import android.os.*;
import android.view.*;
import android.widget.LinearLayout;

import java.util.*;

/** A button for each item; a tap hands the item to the activity. */
public class ChooserFragment extends Fragment {
    public interface Host {
        void onChosen(Parcelable item);
    }

    protected static <T extends ChooserFragment> T of(T fragment, List<? extends Parcelable> items) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("arg_items", new ArrayList<>(items));
        fragment.setArguments(args);
        return fragment;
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
