// Stand-in for the Play services internal location timing options, only the members the decompiled islands call.
package com;

public class TimingOptions {
    public final boolean withinLimit;
    public final long maxTime;
    public final float threshold;
    public final long expiration;
    public final int numUpdates;

    public TimingOptions(boolean withinLimit, long maxTime, float threshold, long expiration, int numUpdates) {
        this.withinLimit = withinLimit;
        this.maxTime = maxTime;
        this.threshold = threshold;
        this.expiration = expiration;
        this.numUpdates = numUpdates;
    }
}
