// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class ScaledRenderListener implements RenderListener {
    public final RenderListener target;
    public final GlLayerBase scaledTile;
    public final GlLayerBase tile;

    public ScaledRenderListener(RenderListener target, GlLayerBase scaledTile, GlLayerBase tile) {
        this.target = target;
        this.scaledTile = scaledTile;
        this.tile = tile;
    }

    @Override
    public void onTileReady(TileEvent event) {
        target.onTileReady(event);
    }

    @Override
    public void onLayerReady(Layer layer) {
        target.onLayerReady(layer);
    }
}
