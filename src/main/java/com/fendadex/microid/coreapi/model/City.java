/*
 * Immutable, parcelable city that holds only a name; create is the only way to build one outside
 * AutoValue's generated class.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class City implements Parcelable {
    public abstract String name();

    public static City create(String name) {
        return new AutoValue_City(name);
    }
}
