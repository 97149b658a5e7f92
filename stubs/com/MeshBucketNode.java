// Stand-in for the VTM class MeshBucket (bucket type 3).
package com;

public class MeshBucketNode extends BucketNode {
    public StyleRef renderStyle;
    public float height;
    public int vertexOffset;
    public int indexCount;
    public int indexOffset;
}
