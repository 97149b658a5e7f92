/*
 * Callback with two notifications: one taking a tile event and one taking a layer.
 */
package com;

public interface RenderListener {
	void onTileReady(TileEvent event);

	void onLayerReady(Layer layer);
}
