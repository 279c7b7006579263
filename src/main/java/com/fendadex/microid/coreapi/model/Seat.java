package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class Seat implements Parcelable {
    public abstract String number();

    public abstract double fare();

    public static Seat create(String number, double fare) {
        return new AutoValue_Seat(number, fare);
    }

    public static ArrayList<String> numbers(List<Seat> seats) {
        ArrayList<String> numbers = new ArrayList<>();
        for (Seat seat : seats) numbers.add(seat.number());
        return numbers;
    }

    public static double total(List<Seat> seats) {
        double total = 0;
        for (Seat seat : seats) total += seat.fare();
        return total;
    }
}
