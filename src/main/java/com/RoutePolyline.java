package com;

import android.graphics.Paint;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * osmdroid's Polyline under the name the route screens use. outlinePaint is the line's own paint,
 * so changing its width or colour changes how the line is drawn.
 */
public class RoutePolyline extends Polyline implements RouteOverlayStyle {

    /**
     * Listener attached to a route line; it is kept with the line and has no callbacks.
     */
    public interface RouteListener {
    }

    public final Paint outlinePaint;

    public String styleCode;

    public String layerCode;

    public RouteListener routePolylineListener;

    public RoutePolyline(MapView mapView) {
        super(mapView);
        this.outlinePaint = getOutlinePaint();
    }

    /**
     * Accepts a list of any GeoPoint subclass; the points are copied.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setPoints(List points) {
        super.setPoints(new ArrayList<GeoPoint>(points));
    }

    @Override
    public GeoBounds getBounds() {
        return new GeoBounds(super.getBounds());
    }
}
