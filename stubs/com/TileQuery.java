// Stand-in for the VTM class QueryParameters: the tile and block range of a map file query.
package com;

public class TileQuery {
    public long startTileX;
    public long startTileY;
    public long endTileX;
    public long endTileY;
    public long startBlockX;
    public long startBlockY;
    public long endBlockX;
    public long endBlockY;
    public boolean useBitmask;
    public int tileBitmask;
}
