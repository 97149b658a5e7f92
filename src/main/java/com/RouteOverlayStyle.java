package com;

import java.util.List;

/**
 * The line-overlay side of osmdroid's PolyOverlayWithIW that the map screens use: set the points,
 * then read back the box that holds them.
 */
public interface RouteOverlayStyle {

    /**
     * Takes osmdroid GeoPoints (or subclasses such as GeoPoint2).
     */
    void setPoints(List points);

    GeoBounds getBounds();
}
