// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

import android.graphics.Paint;

public class AndroidPaint implements MapPaint {
    public final Paint paint = new Paint();
}
