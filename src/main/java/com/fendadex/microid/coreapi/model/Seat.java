package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Seat implements Parcelable {
    public abstract String number();
    public abstract double fare();

    public static Seat create(String number, double fare) {
        return new AutoValue_Seat(number, fare);
    }

    public static double total(java.util.List<Seat> seats) {
        return seats.stream().mapToDouble(Seat::fare).sum();
    }

    public static java.util.List<String> numbers(java.util.List<Seat> seats) {
        return seats.stream().map(Seat::number).collect(java.util.stream.Collectors.toList());
    }
}
