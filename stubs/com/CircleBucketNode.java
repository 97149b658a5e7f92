// Stand-in for the VTM class CircleBucket (bucket type 8).
package com;

public class CircleBucketNode extends BucketNode {
    public StyleRef renderStyle;
    public int vertexOffset;
    public int indexCount;
    public int indexOffset;
}
