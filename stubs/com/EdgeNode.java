// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class EdgeNode extends ListNode {
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public float centerX;
    public float centerY;
    public float x;
    public float y;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float width;
    public float length;
    public float distance;
    public int priority;
    public int active;
    public int tileX;
    public int tileY;
    public int tileZoom;
    public String label;
    public String text;
    public LabelStyle style;
    public LabelPart item;
    public Vector2 vector;
    public Vector2 bbox;
    public LabelTile tile;

    /** The tile a label node belongs to. */
    public static class LabelTile {
        public boolean solid;
        public int zoom;
    }
}
