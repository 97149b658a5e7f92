// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class LabelPart extends ListNode implements Rect2 {
    public static final Pool pool = new Pool();
    public String text;
    public LabelStyle style;
    public float width;
    public float length;
    public float x;
    public float y;
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    public static LabelPart copy(LabelPart other) {
        LabelPart part = new LabelPart();
        part.text = other.text;
        part.style = other.style;
        part.width = other.width;
        part.length = other.length;
        part.x = other.x;
        part.y = other.y;
        part.x1 = other.x1;
        part.y1 = other.y1;
        part.x2 = other.x2;
        part.y2 = other.y2;
        return part;
    }

    /** Pool of label parts; released chains are dropped. */
    public static class Pool {
        public LabelPart releaseAll(LabelPart list) {
            return null;
        }
    }
}
