// Stand-in for the VTM class SubFileParameter: base zoom and tile boundaries of a map sub-file.
package com;

public class SubFileInfo {
    public byte baseZoom;
    public long boundaryLeft;
    public long boundaryTop;
    public long blockColumns;
    public long blockRows;

    public long blocksCount;
    public long indexStart;
    public long indexEnd;
}
