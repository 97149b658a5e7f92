// Stand-in for the Play services class LifecycleCallback (onCreate e, onStart h, onResume f, onStop i), only the members the decompiled islands call.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public void e(Bundle savedState) {
    }

    public void f() {
    }

    public void h() {
    }

    public void i() {
    }
}
