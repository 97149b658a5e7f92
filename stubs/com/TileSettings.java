// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public final class TileSettings {
    public static int tileSize = 256;
}
