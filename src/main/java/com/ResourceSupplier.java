/*
 * A value source that may throw IOException and must be released; its factory builds one from
 * typed input.
 */
package com;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ResourceSupplier<T> {

    public interface ResourceFactory<T> {
        @NonNull
        ResourceSupplier<T> createFrom(@NonNull T data);

        @NonNull
        Class<T> getValueType();
    }

    @NonNull
    T get() throws IOException;

    void release();
}
