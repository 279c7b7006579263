/*
 * Immutable, parcelable pickup point with an id and a name.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Pickup implements Parcelable {
    public abstract String id();
    public abstract String name();
}
