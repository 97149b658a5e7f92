/*
 * Holds a growable list of type bindings, each pairing a Class with the Codec for values of that
 * same type.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BindingRegistry {
    /**
     * Starts empty; the list does not stop two bindings for the same type.
     */
    public final List<TypeBinding<?>> bindings = new ArrayList<>();

    public static final class TypeBinding<T> {
        public final Class<T> type;
        public final Codec<T> provider;

        public TypeBinding(@NonNull Class<T> type, @NonNull Codec<T> provider) {
            this.type = type;
            this.provider = provider;
        }
    }
}
