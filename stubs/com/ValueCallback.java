// Stand-in for the Play services internal callback registered with a ValueProvider, only the members the decompiled islands call.
package com;

public interface ValueCallback {
}
