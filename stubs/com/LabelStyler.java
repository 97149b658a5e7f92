// Stand-in for the VTM class RenderTheme: the rules of a render theme, its base text scale and
// the map background colour (id). It maps no tag keys.
package com;

public class LabelStyler {
    public final RenderRule[] rules;
    public final float baseTextScale;
    /** Map background colour (ARGB) the renderer is set up with. */
    public final int id;

    public LabelStyler(RenderRule[] rules, float baseTextScale, int id) {
        this.rules = rules;
        this.baseTextScale = baseTextScale;
        this.id = id;
    }

    /** Returns the key the data uses for a theme tag key, or null when the key is not mapped. */
    public String mapKey(String key) {
        return null;
    }

    // Members the decompiled tile layer islands use.
    public int levels = 1;

    public TileCallbacks[] getStyles(Geometry.GeometryType type, ThemeStyle style, int zoomLevel) {
        return null;
    }
}
