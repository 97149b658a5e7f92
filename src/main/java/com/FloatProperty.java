/*
 * Adapts the raw android.util.Property to a float setter: set unboxes the Float and passes it to
 * setValue, which subclasses implement.
 */
package com;

import android.util.Property;

public abstract class FloatProperty<T> extends Property {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public void set(Object object, Object value) {
        // A non-Float value fails the cast with ClassCastException, and a null value fails
        // unboxing with NullPointerException.
        this.setValue((T) object, (float) (Float) value);
    }

    public abstract void setValue(T object, float value);
}
