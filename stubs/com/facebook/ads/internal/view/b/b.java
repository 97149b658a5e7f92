// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.view.b;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class b extends ProgressBar {
    public b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
