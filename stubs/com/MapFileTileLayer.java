// Stand-in for the VTM class OsmTileLayer: the vector tile layer of a mapsforge map file. When the
// layer is detached (onLayout), the workers' readers and the tile source are closed.
package com;

public class MapFileTileLayer extends LayerManager {
    public TileDataSource tileSource;

    public MapFileTileLayer(HostView map) {
        super(map);
    }

    @Override
    public void onLayout() {
        for (TileWorker worker : workers) {
            VectorTileWorker vectorWorker = (VectorTileWorker) worker;
            if (vectorWorker.dataSource != null) {
                vectorWorker.dataSource.dispose();
                vectorWorker.dataSource = null;
            }
        }
        if (tileSource != null) {
            tileSource.close();
        }
    }
}
