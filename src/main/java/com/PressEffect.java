/*
 * Immutable interaction effect configured through a self-typed Builder. The constructor copies
 * every builder field. On both press and release, the effect is handed to the tile's layer manager
 * through applyStyle, together with the tile's key, labels and current tile. Builder.reset
 * restores the defaults, and build creates the effect from the builder's current values.
 */
package com;

public final class PressEffect extends InteractionBase<PressEffect> {
    public final Bitmap2 anchor;
    public final StyleBinding fillStyle;
    public final int count;
    public final int gap;
    public final int stepCount;
    public final int durationMs;
    public final boolean reverse;
    public final float startSize;
    public final float endSize;

    public PressEffect(PressEffect.Builder<?> builder) {
        this.callback = builder.callback;
        this.anchor = builder.anchor;
        this.fillStyle = builder.fillStyle;
        this.count = builder.count;
        this.gap = builder.gap;
        this.stepCount = builder.stepCount;
        this.durationMs = builder.durationMs;
        this.reverse = builder.reverse;
        this.startSize = builder.startSize;
        this.endSize = builder.endSize;
    }

    @Override
    public void applyPress(InteractionBase.TileCallback worker) {
        // The worker must be a TileLayer; any other TileCallback fails this cast with a
        // ClassCastException.
        TileLayer tile = (TileLayer) worker;
        tile.layerManager.applyStyle(tile.tileKey, tile.labels, tile.currentTile, this, 0);

    }

    @Override
    public void applyRelease(InteractionBase.TileCallback worker) {
        // Release does exactly what press does, so the effect itself carries whatever differs
        // between the two.
        TileLayer tile = (TileLayer) worker;
        tile.layerManager.applyStyle(tile.tileKey, tile.labels, tile.currentTile, this, 0);
    }

    @Override
    public InteractionBase getSelf() {
        return (PressEffect) current;
    }

    /**
     * The self-referencing type parameter lets subclass builders keep their own type through reset
     * and other chained calls.
     */
    public static class Builder<T extends Builder<T>> extends InteractionBase.InteractionBuilder<T> {
        public Bitmap2 anchor;
        public StyleBinding fillStyle;
        public int count;
        public int gap;
        public int stepCount;
        public int durationMs;
        public boolean reverse;
        public float startSize;
        public float endSize;

        /**
         * Defaults exist only here: a Builder that is never reset keeps Java's zero values, so
         * durationMs is 0 and both sizes are 0 instead of 100 ms and 30 to 200.
         */
        public T reset() {
            this.callback = null;
            this.anchor = null;
            this.fillStyle = null;
            this.count = 0;
            this.gap = 0;
            this.stepCount = 0;
            this.durationMs = 100;
            this.reverse = false;
            this.startSize = 30.0F;
            this.endSize = 200.0F;
            return (T) this;
        }

        @Override
        public InteractionBase build() {
            return new PressEffect(this);
        }
    }
}
