/*
 * Immutable, parcelable record of a past passenger's name and age, implemented by AutoValue.
 */
package com.fendadex.microid.coreapi.local.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PastPassengerHistory implements Parcelable {
    public abstract String name();
    public abstract int age();
}
