// Stand-in for a UI-animation library internal under the name the decompiled islands use: only the members they call.
package com;

import android.content.res.Configuration;

public class ActivityDelegate {
    public ActivityState state;

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
