// Stand-in for the VTM class LabelLayer: labels of a vector tile layer; draws nothing.
package com;

public class LabelLayer extends DrawableLayer {
    public final LayerManager tileLayer;

    public LabelLayer(HostView map, LayerManager tileLayer) {
        super(map);
        this.tileLayer = tileLayer;
    }
}
