// Stand-in for the VTM class Point: a point in normalized map coordinates.
package com;

public class MercatorPoint {
    public double x;
    public double y;
}
