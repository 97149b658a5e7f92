/*
 * Codec for Resource values that also creates a ModelLoader from Options.
 */
package com;

import androidx.annotation.NonNull;

public interface RequestFactory2<T> extends Codec<Resource<T>> {
    @NonNull
    ModelLoader create(@NonNull Options options);
}
