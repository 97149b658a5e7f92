// Stand-in for the VTM interface ITileDataSource: a per-worker reader of tile data.
package com;

public interface TileDataReader {
    void dispose();
}
