// Stand-in for a library internal, only the members the decompiled islands call.
package com;

public final class BooleanSource {
    public interface BooleanListener {
        void onValueChanged(boolean value);
    }
}
