/*
 * Parcelable subtype that adds one shared string constant, NULL.
 */
package com;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface SafeParcelable extends Parcelable {

    @NonNull
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
