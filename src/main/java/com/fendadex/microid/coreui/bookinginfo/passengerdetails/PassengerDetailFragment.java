package com.fendadex.microid.coreui.bookinginfo.passengerdetails;

import android.app.Fragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.ConcessionPassDetails;
import com.fendadex.microid.coreapi.model.ConcessionPassWithSeat;
import com.fendadex.microid.coreapi.model.PaxDetails;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.coreui.base.Ui;
import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Name and age per seat, a pass per seat when the route has passes, contact mobile and email. A
 * tap on a past passenger fills the next seat without a name.
 */
public abstract class PassengerDetailFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Seat> seats = getArguments().getParcelableArrayList("arg_selected_seats");
        List<ConcessionPassDetails> passes = getArguments().getParcelableArrayList("arg_concession_passes");
        List<PastPassengerHistory> past = getArguments().getParcelableArrayList("arg_past_passengers");
        LinearLayout column = Ui.column(getActivity());
        List<EditText> names = new ArrayList<>();
        List<EditText> ages = new ArrayList<>();
        List<Spinner> passChoices = new ArrayList<>();
        List<Object> choices = new ArrayList<>(passes);
        choices.add(0, "No pass");
        for (Seat seat : seats) {
            Ui.text(column, "Seat " + seat.number() + ", " + seat.fare());
            names.add(Ui.field(column, "Name"));
            ages.add(Ui.field(column, "Age"));
            ages.get(ages.size() - 1).setInputType(InputType.TYPE_CLASS_NUMBER);
            if (!passes.isEmpty()) {
                Spinner choice = new Spinner(getActivity());
                choice.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, choices));
                column.addView(choice);
                passChoices.add(choice);
            }
        }
        for (PastPassengerHistory passenger : past) {
            Ui.button(column, passenger.name() + ", " + passenger.age(), v -> {
                for (int i = 0; i < names.size(); i++) {
                    if (Ui.value(names.get(i)).isEmpty()) {
                        names.get(i).setText(passenger.name());
                        ages.get(i).setText(String.valueOf(passenger.age()));
                        return;
                    }
                }
            });
        }
        EditText mobile = Ui.field(column, "Mobile");
        EditText email = Ui.field(column, "Email");
        Ui.button(column, "Continue", v -> {
            ArrayList<PaxDetails> pax = new ArrayList<>();
            ArrayList<ConcessionPassWithSeat> chosen = new ArrayList<>();
            for (int i = 0; i < seats.size(); i++) {
                Seat seat = seats.get(i);
                if (Ui.value(names.get(i)).isEmpty()) {
                    names.get(i).setError("Enter the passenger's name");
                    return;
                }
                pax.add(PaxDetails.create(Ui.value(names.get(i)), Integer.parseInt("0" + Ui.value(ages.get(i))),
                        seat.number(), seat.fare()));
                int pass = passChoices.isEmpty() ? 0 : passChoices.get(i).getSelectedItemPosition();
                if (pass > 0) chosen.add(ConcessionPassWithSeat.create(seat.number(), passes.get(pass - 1)));
            }
            ((AbsBookingInfoActivity) getActivity()).onPassengers(pax, chosen, Ui.value(mobile), Ui.value(email));
        });
        return Ui.scroll(column);
    }
}
