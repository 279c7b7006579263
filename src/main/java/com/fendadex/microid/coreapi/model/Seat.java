/*
 * Immutable, parcelable seat number with its fare; Route.fromJson builds one for each entry of its
 * seats array.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Seat implements Parcelable {
    public abstract String number();
    public abstract double fare();
}
