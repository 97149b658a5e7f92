// Stand-in for the VTM class ExtrusionStyle: colours and default height of extruded buildings.
package com;

public class ExtrusionStyle extends TileCallbacks {
    public float[] colors;
    public int height;
}
