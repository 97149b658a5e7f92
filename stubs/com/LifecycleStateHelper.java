// Stand-in for the Play services internal lifecycle state helper, only the members the decompiled islands call.
package com;

public class LifecycleStateHelper {
    public StartableDelegate delegate;
}
