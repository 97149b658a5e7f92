package com;

import android.os.Parcel;

import androidx.annotation.NonNull;

/**
 * Class to represent a read error when reading from a Parcel.
 */
public class ParcelReadException extends RuntimeException {
    public ParcelReadException(@NonNull String message, @NonNull Parcel parcel) {
        // Adds the read position and total size, e.g. " Parcel: pos=12 size=40".
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
