// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public final class FeatureKeys {
    public static final Object FEATURE = new Object();

    /** The label placement task and the layer that owns it. */
    public abstract static class LabelTask extends TileLoadTask<LabelSet> {
        public LabelOwner owner;

        public LabelTask(HostView scheduler, long delayMillis, LabelSet current, LabelSet pending) {
            super(scheduler, delayMillis, current, pending);
        }
    }

    public static class LabelOwner {
        public SpatialIndex index;
    }
}
