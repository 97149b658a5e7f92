// Stand-in for a VTM map file internal, only the members the decompiled islands call.
package com;

/**
 * Only the six flag bits are tested here, and the optional values they announce stay unset until a
 * caller fills them in.
 */
public class MapFileFlags {
    public final boolean hasDebugInfo;
    public final boolean hasStartPosition;
    public final boolean hasStartZoom;
    public final boolean hasLanguagesPreference;
    public final boolean hasComment;
    public final boolean hasCreatedBy;
    public GeoPoint startPosition;
    public byte startZoomLevel;
    public String languagesPreference;
    public String comment;
    public String createdBy;

    public MapFileFlags(byte flags) {
        hasDebugInfo = (flags & 0x80) != 0;
        hasStartPosition = (flags & 0x40) != 0;
        hasStartZoom = (flags & 0x20) != 0;
        hasLanguagesPreference = (flags & 0x10) != 0;
        hasComment = (flags & 0x08) != 0;
        hasCreatedBy = (flags & 0x04) != 0;
    }
}
