package com.fendadex.microid.coreui.base;

import android.app.Fragment;
import android.os.*;
import android.view.*;

import java.util.*;

/** Lists its items by name; a tap hands the item to the activity. */
public class ChooserFragment extends Fragment {
    public interface Host {
        void onChosen(Parcelable item);
    }

    public static <T extends ChooserFragment> T withItems(T fragment, List<? extends Parcelable> items) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("arg_items", new ArrayList<>(items));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Parcelable> items = getArguments().getParcelableArrayList("arg_items");
        return Ui.list(getActivity(), items, (list, view, i, id) -> ((Host) getActivity()).onChosen(items.get(i)));
    }
}
