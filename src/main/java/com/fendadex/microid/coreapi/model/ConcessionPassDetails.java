/*
 * Immutable, parcelable concession pass with an id, a name and a percent; no factory is declared,
 * so only AutoValue_ConcessionPassDetails builds one.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConcessionPassDetails implements Parcelable {
    public abstract String id();
    public abstract String name();
    public abstract double percent();
}
