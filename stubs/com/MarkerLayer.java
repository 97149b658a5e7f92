// Stand-in for the VTM class MarkerLayer: keeps its marker items as state; draws nothing.
package com;

import java.util.ArrayList;
import java.util.List;

public class MarkerLayer extends DrawableLayer {
    public final List<MarkerItem> items = new ArrayList<>();

    public MarkerLayer(HostView map) {
        super(map);
    }

    /** Takes over changes to items; with nothing drawn there is nothing to rebuild. */
    public void populate() {
    }
}
