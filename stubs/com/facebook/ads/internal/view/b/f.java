// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.view.b;

import android.content.Context;
import android.widget.FrameLayout;

public class f extends FrameLayout {
    public f(Context context, a listener) {
        super(context);
    }

    public boolean canGoBack() {
        return false;
    }

    public void goBack() {
    }

    public void loadUrl(String url) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }

    public interface a {
        void a(String url);

        void a(int progress);

        void b(String url);

        void c(String url);
    }
}
