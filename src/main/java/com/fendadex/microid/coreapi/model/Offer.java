package com.fendadex.microid.coreapi.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Offer {
    public abstract String code();

    public abstract double discount();

    public static Offer create(String code, double discount) {
        return new AutoValue_Offer(code, discount);
    }

    @Override
    public String toString() {
        return code() + ": save " + discount();
    }
}
