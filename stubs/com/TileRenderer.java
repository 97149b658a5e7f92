// Stand-in for the VTM class TileRenderer: draws the tiles of a tile layer; draws nothing here.
package com;

public class TileRenderer extends LayerRenderer {
}
