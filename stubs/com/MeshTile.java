// Stand-in for the VTM class ExtrusionBuckets: the extrusion buckets of one tile, kept as a data
// item of the tile. GL buffers are never created (nothing is drawn), so they stay null.
package com;

public class MeshTile extends IntrusiveList {
    public MeshBucket buckets;
    public long fadeTime;
    public GlBuffer vertexBuffer;
    public GlBuffer indexBuffer;
    public final double x;
    public final double y;
    public final int zoomLevel;

    public MeshTile(FeatureSource tile) {
        this.x = tile.x;
        this.y = tile.y;
        this.zoomLevel = tile.zoomLevel;
    }

    /** A GL buffer object. */
    public static class GlBuffer {
        public void bind() {
        }
    }
}
