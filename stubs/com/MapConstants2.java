// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public final class MapConstants2 {
    public static int tileSize = 256;
    public static final int TILE_SIZE = 256;
}
