// Stand-in for the VTM class MapElement: one decoded map feature and its tags.
package com;

public class TileData {
    public final ElementList tags;

    public TileData() {
        tags = new ElementList();
    }

    public TileData(TileData other) {
        tags = new ElementList(other.tags);
    }

    public boolean isBuilding() {
        return tags.getValue("building") != null;
    }

    public boolean isBuildingPart() {
        return tags.getValue("building:part") != null;
    }

    // Members the decompiled tile layer islands use.
    public ThemeStyle style;
    public Geometry.GeometryType type;
    public int level;
}
