// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Paint;

public class AntiAliasPaint extends Paint {
    public AntiAliasPaint() {
        super(Paint.ANTI_ALIAS_FLAG);
    }

    public AntiAliasPaint(int flags) {
        super(flags | Paint.ANTI_ALIAS_FLAG);
    }
}
