// Stand-in for the Play services internal pair of ints read from a parcel, only the members the decompiled islands call.
package com;

public class SpanRange {
    public final int first;
    public final int second;

    public SpanRange(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
