// Stand-in for the Play services internal tracker of pending calls, only the members the decompiled islands call.
package com;

public class PendingCallTracker {
}
