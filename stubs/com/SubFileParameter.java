// Stand-in for a VTM map file internal, only the members the decompiled islands call.
package com;

/** The map file reader island's name for a sub-file description (SubFileInfo). */
public class SubFileParameter extends SubFileInfo {
    public final byte minZoom;
    public final byte maxZoom;

    public SubFileParameter(SubFileBuilder builder) {
        this.baseZoom = builder.baseZoomLevel;
        this.minZoom = builder.minZoomLevel;
        this.maxZoom = builder.maxZoomLevel;
    }
}
