package com.fendadex.microid.coreui.bookinginfo.passengerdetails;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;

import java.util.*;

public abstract class PassengerDetailFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        List<Seat> seats = getArguments().getParcelableArrayList("arg_selected_seats");
        List<ConcessionPassDetails> passes = getArguments().getParcelableArrayList("arg_concession_passes");
        List<Object> choices = new ArrayList<>(passes);
        choices.add(0, "No pass");
        LinearLayout column = Ui.column(getActivity());
        List<EditText> names = new ArrayList<>(), ages = new ArrayList<>();
        List<Spinner> passChoices = new ArrayList<>();
        for (Seat seat : seats) {
            Ui.text(column, "Seat " + seat.number() + ", " + seat.fare());
            names.add(Ui.field(column, "Name"));
            ages.add(Ui.field(column, "Age"));
            Spinner choice = new Spinner(getActivity());
            choice.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, choices));
            if (!passes.isEmpty()) column.addView(choice);
            passChoices.add(choice);
        }
        for (PastPassengerHistory p : getArguments().<PastPassengerHistory>getParcelableArrayList("arg_past_passengers")) {
            Ui.button(column, p.name() + ", " + p.age(), v -> {
                int i = 0;
                while (i < names.size() - 1 && !Ui.value(names.get(i)).isEmpty()) i++;
                names.get(i).setText(p.name());
                ages.get(i).setText("" + p.age());
            });
        }
        EditText mobile = Ui.field(column, "Mobile"), email = Ui.field(column, "Email");
        Ui.button(column, "Continue", v -> {
            ArrayList<PaxDetails> pax = new ArrayList<>();
            ArrayList<ConcessionPassWithSeat> chosen = new ArrayList<>();
            for (int i = 0; i < seats.size(); i++) {
                Seat seat = seats.get(i);
                int pass = passChoices.get(i).getSelectedItemPosition();
                if (Ui.value(names.get(i)).isEmpty()) {
                    names.get(i).setError("Enter the passenger's name");
                    return;
                }
                pax.add(PaxDetails.create(Ui.value(names.get(i)), Integer.parseInt("0" + Ui.value(ages.get(i)).replaceAll("\\D", "")),
                        seat.number(), seat.fare()));
                if (pass > 0) chosen.add(ConcessionPassWithSeat.create(seat.number(), passes.get(pass - 1)));
            }
            ((AbsBookingInfoActivity) getActivity()).onPassengers(pax, chosen, Ui.value(mobile), Ui.value(email));
        });
        return column;
    }
}
