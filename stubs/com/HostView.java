// Stand-in for the VTM class Map (org.oscim.map.Map): keeps the layer list, viewport position,
// renderer and tile loader as plain state and draws nothing.
package com;

import java.util.ArrayList;

public abstract class HostView {
    public static final Logger3 LOG = LoggerFactory.getLogger(HostView.class);

    public final ViewportController viewport = new ViewportController();
    public final MapRenderer mapRenderer = new MapRenderer();
    public final TileLoader tileLoader = new TileLoader();
    public final Layers layers = new Layers();

    public abstract boolean post(Runnable action);

    public abstract boolean postDelayed(Runnable action, long delayMillis);

    /** Asks for a new frame; nothing is drawn. */
    public void updateMap(boolean redraw) {
    }

    /** Drops loaded tiles; none are kept. */
    public void clearMap() {
    }

    /** The map's layers; the renderer sees the same layers as an array. */
    public class Layers extends ArrayList<DrawableLayer> {
        @Override
        public boolean add(DrawableLayer layer) {
            boolean added = super.add(layer);
            sync();
            return added;
        }

        @Override
        public void add(int index, DrawableLayer layer) {
            super.add(index, layer);
            sync();
        }

        @Override
        public DrawableLayer remove(int index) {
            DrawableLayer removed = super.remove(index);
            sync();
            return removed;
        }

        @Override
        public boolean remove(Object layer) {
            boolean removed = super.remove(layer);
            sync();
            return removed;
        }

        @Override
        public void clear() {
            super.clear();
            sync();
        }

        private void sync() {
            synchronized (mapRenderer) {
                mapRenderer.layers = toArray(new DrawableLayer[0]);
            }
        }
    }

    /** Moves the viewport; the stand-in jumps to the target at once. */
    public class Animator {
        public void animateTo(long duration, MapViewPosition position) {
            synchronized (viewport) {
                viewport.position.copyFrom(position);
                viewport.updateMatrices();
            }
            updateMap(true);
        }
    }

    // Map events and their listener, as the decompiled layer islands use them.
    public static final MapEvent CLEAR_EVENT = new MapEvent();
    public static final MapEvent POSITION_EVENT = new MapEvent();

    public interface UpdateListener {
        void onEvent(MapEvent event, MapViewPosition mapViewPosition);
    }

    public int width() {
        return 0;
    }

    public int height() {
        return 0;
    }

    public void requestRender() {
    }
}
