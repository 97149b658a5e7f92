// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public abstract class InteractionBase<T extends InteractionBase<T>> {
    public Object callback;
    public InteractionBase<?> current;

    public abstract void applyPress(TileCallback worker);

    public abstract void applyRelease(TileCallback worker);

    public abstract InteractionBase getSelf();

    public interface TileCallback {
    }

    public abstract static class InteractionBuilder<B extends InteractionBuilder<B>> {
        public Object callback;

        public abstract InteractionBase build();
    }
}
