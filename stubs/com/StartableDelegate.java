// Stand-in for the Play services internal delegate started by the lifecycle adapter, only the members the decompiled islands call.
package com;

public interface StartableDelegate {
    void onStart();
}
