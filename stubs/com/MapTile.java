// Stand-in for the VTM class Tile: tile column, row and zoom level, and the tile size in pixels.
package com;

public class MapTile {
    public static int SIZE = 256;

    public int tileX;
    public int tileY;
    public byte zoomLevel;
}
