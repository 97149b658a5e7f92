// Stand-in for the VTM class ItemizedLayer: a marker layer with a default marker symbol.
package com;

public class LayerGroup<T extends LayerItem> extends MarkerLayer {
    public final MarkerSymbol defaultMarker;
    // Model of the composition layer a decompiled Lottie island (ContainerLayer) reads its blur and text settings from.
    public LayerModel layerModel;

    public LayerGroup(HostView map, MarkerSymbol defaultMarker) {
        super(map);
        this.defaultMarker = defaultMarker;
    }
}
