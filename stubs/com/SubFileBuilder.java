// Stand-in for a VTM map file internal, only the members the decompiled islands call.
package com;

public class SubFileBuilder {
    public byte baseZoomLevel;
    public byte minZoomLevel;
    public byte maxZoomLevel;
    public long startAddress;
    public long subFileStart;
    public long subFileSize;
    public BoundingBox boundingBox;
}
