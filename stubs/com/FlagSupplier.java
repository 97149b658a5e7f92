// Stand-in for the Play services internal flag supplier; the same thing as ValueProvider2 (one value on demand), so it extends it, only the members the decompiled islands call.
package com;

public interface FlagSupplier<T> extends ValueProvider2 {
    /** The same value under the name some suppliers override. */
    @SuppressWarnings("unchecked")
    @Override
    default T getValue() {
        return (T) ObjectType();
    }

    default Object ObjectType() {
        return null;
    }
}
