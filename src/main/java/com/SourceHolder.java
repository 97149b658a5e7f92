/*
 * Extends GmsCallbacksBase with a GmsClientBase reference and an integer fixed at construction;
 * the reference is nullable and may be reassigned, while the integer cannot be.
 */
package com;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SourceHolder extends GmsCallbacksBase {

    public SourceHolder(@NonNull GmsClientBase genericOverflowViewHolder, int genericDefaultItemViewType) {
        mSupplier = genericOverflowViewHolder;
        mDefaultItemViewType = genericDefaultItemViewType;
    }

    @Nullable
    public GmsClientBase mSupplier;
    public final int mDefaultItemViewType;
}
