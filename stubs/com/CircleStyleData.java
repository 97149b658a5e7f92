// Stand-in for the VTM class CircleStyle.
package com;

public class CircleStyleData {
    public int fillColor;
    public float radius;
    public int strokeColor;
    public float strokeWidth;
}
