// Stand-in for a VTM point with whole-number coordinates.
package com;

public class IntersectionPoint {
    public long x;
    public long y;
}
