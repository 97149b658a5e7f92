// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class LabelSet {
    public final MapViewProperties position = new MapViewProperties();
    public SymbolLayer symbolLayer;
    public LabelAtlasLayer textLayer;
}
