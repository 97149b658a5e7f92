// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class LabelStyle {
    public boolean caption;
    public float fontHeight;
    public float fontDescent;
    public float offsetY;
    public MapPaint paint;
    public MapPaint stroke;
    public MapPaint background;
    public StyleBinding fill;
    public float offset;
    public int priority;
}
