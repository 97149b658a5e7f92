// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.view.View;

public class m extends View {
    public m(Context context) {
        super(context);
    }
}
