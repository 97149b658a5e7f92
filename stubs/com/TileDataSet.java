// Stand-in for the VTM class RenderBuckets: the render buckets of one tile.
package com;

public class TileDataSet extends IntrusiveList {
    public BaseLayer bucketHead;
}
