// Stand-in for the VTM class VectorTileLoader: a tile worker reading from its own data source.
package com;

public class VectorTileWorker extends TileWorker {
    public TileDataReader dataSource;
}
