// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

public class TileRequest {
    public long tileIndex;
    public Object callback;
}
