// Stand-in for the VTM class ExtrusionBucket: extruded building geometry of one colour set. The
// stand-in keeps no geometry (nothing is drawn).
package com;

public class MeshBucket extends BaseLayer {
    public final int level;
    public final float groundResolution;
    public final float[] colors;
    public final int[] indexCounts = new int[5];
    public final int[] indexOffsets = new int[5];
    public int vertexOffset;

    public MeshBucket(int level, float groundResolution, float[] colors) {
        this.level = level;
        this.groundResolution = groundResolution;
        this.colors = colors;
    }

    public void addElement(TileData element, int height, int minHeight) {
    }
}
