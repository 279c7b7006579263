/*
 * Immutable, parcelable holder of the single charge for modifying a booking.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ModificationChargesResponse implements Parcelable {
    public abstract double charge();
}
