// Stand-in for the VTM class ItemizedLayer: a marker layer with a default marker symbol.
package com;

public class LayerGroup<T extends LayerItem> extends MarkerLayer {
    public final MarkerSymbol defaultMarker;

    public LayerGroup(HostView map, MarkerSymbol defaultMarker) {
        super(map);
        this.defaultMarker = defaultMarker;
    }
}
