// Stand-in for the VTM class BuildingRenderer: the extrusion renderer of a building layer.
package com;

public class BuildingRenderer extends ExtrusionRenderer {
    public final TileRenderer tileRenderer;
    public final IndexStats zoomLimiter;

    public BuildingRenderer(TileRenderer tileRenderer, IndexStats zoomLimiter, boolean mesh, boolean translucent) {
        super(mesh, translucent);
        this.tileRenderer = tileRenderer;
        this.zoomLimiter = zoomLimiter;
    }
}
