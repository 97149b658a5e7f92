/*
 * Holds the viewport size, the camera position and the matrices used to map between screen and map
 * plane. copyFrom clones another state's size and matrices, pulls its position, and reports
 * whether anything changed. unprojectToPlane sends a normalized screen point through invMatrix at
 * near and far depth and intersects that ray with z = 0. getWrappedPoint and fillQuadWithMargin
 * use it to get a normalized map point or the four visible corners. The scratch vectors inputVec
 * and outputVec are shared, and getWrappedPoint and unprojectToPlane lock the instance while using
 * them.
 */
package com;

import org.oscim.renderer.GLMatrix;

public class MapViewState {
    public final MapViewPosition mapPosition = new MapViewPosition();
    public final GLMatrix viewMatrix = new GLMatrix();
    public final GLMatrix projectionMatrix = new GLMatrix();
    public final GLMatrix viewProjMatrix = new GLMatrix();
    public final GLMatrix invViewProjMatrix = new GLMatrix();
    public final GLMatrix mvpMatrix = new GLMatrix();
    public final GLMatrix tmpMatrix = new GLMatrix();
    public final GLMatrix invMatrix = new GLMatrix();
    public final GLMatrix tempInvMatrix = new GLMatrix();
    public final GeoPoint normalizedPoint = new GeoPoint();

    public float height;
    public float width;

    public final float[] inputVec = new float[4];
    public final float[] outputVec = new float[4];

    public final float[] quadCoords = new float[8];

    public MapViewState() {
        mapPosition.mapSize = 4.0;
        mapPosition.normX = 0.5;
        mapPosition.normY = 0.5;
        mapPosition.zoomLevel = 2;
        mapPosition.bearing = 0f;
        mapPosition.tilt = 0f;
        mapPosition.pitch = 0f;
    }

    public boolean copyFrom(MapViewState state) {

        // Only a size change is detected here; any position change is added from updatePosition
        // below.
        boolean changed = hasChangedFrom(state);

        width = state.width;
        height = state.height;

        viewMatrix.a(state.viewMatrix);
        projectionMatrix.a(state.projectionMatrix);
        viewProjMatrix.a(state.viewProjMatrix);

        invMatrix.a(state.invMatrix);
        invViewProjMatrix.a(state.invViewProjMatrix);

        mvpMatrix.a(state.mvpMatrix);
        tmpMatrix.a(state.tmpMatrix);

        // Direction matters: the source state writes its position into this state's mapPosition
        // and reports whether the two differed.
        changed |= state.updatePosition(this.mapPosition);

        return changed;
    }

    public void getWrappedPoint(double x, double y, GeoPoint out) {
        synchronized (MapViewState.this) {

            float[] mm = outputVec;

            unprojectToPlane(
                    -(float) (1.0 - 2.0 * (x / width)),
                    (float) (1.0 - 2.0 * (y / height)),
                    mm, 0);

            // div is the world size in pixels; the unprojected offset is added to the camera's
            // world position, and dividing again normalizes it to 0..1.
            double div = mapPosition.mapSize * MapConstants2.tileSize;

            double px = (mapPosition.normX * div) + outputVec[0];
            double py = (mapPosition.normY * div) + outputVec[1];

            double lon = px / div;
            double lat = py / div;

            // Longitude wraps around (1.25 becomes 0.25), while latitude is clamped to 0..1.
            while (lon > 1)
                lon -= 1;

            while (lon < 0)
                lon += 1;

            if (lat > 1)
                lat = 1;
            if (lat < 0)
                lat = 0;

            out.x = lon;
            out.y = lat;
        }
    }

    public void fillQuadWithMargin(float[] coords, float height) {
        // Corners are written as pairs in the order (1,-1), (-1,-1), (-1,1), (1,1).
        unprojectToPlane(1, -1, coords, 0);
        unprojectToPlane(-1, -1, coords, 2);
        unprojectToPlane(-1, 1, coords, 4);
        unprojectToPlane(1, 1, coords, 6);

        if (height == 0)
            return;

        // Pushes each corner outward from the origin by height along its own direction; the corner
        // (3,4) with height 10 has length 5 and becomes (9,12).
        for (int i = 0; i < 8; i += 2) {
            float x = coords[i];
            float y = coords[i + 1];
            float a = (float) Math.sqrt(x * x + y * y);
            coords[i + 0] += x / a * height;
            coords[i + 1] += y / a * height;
        }

    }

    public boolean updatePosition(MapViewPosition pos) {
        boolean changed = (pos.mapSize != mapPosition.mapSize)
                || (pos.normX != mapPosition.normX)
                || (pos.normY != mapPosition.normY)
                || (pos.bearing != mapPosition.bearing)
                || (pos.tilt != mapPosition.tilt)
                || (pos.pitch != mapPosition.pitch);

        pos.bearing = mapPosition.bearing;
        pos.tilt = mapPosition.tilt;
        pos.pitch = mapPosition.pitch;

        pos.normX = mapPosition.normX;
        pos.normY = mapPosition.normY;
        pos.mapSize = mapPosition.mapSize;
        // zoomLevel is derived from mapSize rather than copied.
        pos.zoomLevel = MathUtils.highestBitIndex((int) mapPosition.mapSize);

        return changed;
    }

    public int getMaxZoomLevel() {
        return MathUtils.highestBitIndex((int) 1.048576E06);
    }

    public int getMinZoomLevel() {
        return MathUtils.highestBitIndex((int) 4.0);
    }

    public boolean hasChangedFrom(MapViewState state) {
        return height != state.height || width != state.width;
    }

    public void unprojectToPlane(float nx, float ny, float[] coords, int offset) {
        synchronized (this) {
            inputVec[0] = nx;
            inputVec[1] = ny;
            // z = -1 and z = +1 are the near and far planes in normalized device space, giving two
            // points on the view ray.
            inputVec[2] = -1;

            invMatrix.f(inputVec);

            // find point on ray that has z = 0.0 (on map)
            double a1x = inputVec[0];
            double a1y = inputVec[1];
            double az = inputVec[2];


            inputVec[0] = nx;
            inputVec[1] = ny;
            inputVec[2] = +1;


            invMatrix.f(inputVec);

            double a2x = inputVec[0];
            double a2y = inputVec[1];
            double a2z = inputVec[2];

            // b is the ray direction from the near point to the far point.
            double bx = a2x - a1x;
            double by = a2y - a1y;
            double bz = a2z - az;

            double scale = 1;

            // Three cases: the far point is kept (scale 1), the near point is kept (scale 0), or
            // the scale is the fraction of the ray where z reaches 0, clamped to 1, with NaN also
            // becoming 1; az = -2 and bz = 4 give 0.5.
            if (ny > 0 && az < bz && a2z > bz) {
                // keep full scale
            } else if (ny < 0 && a2z < bz && az > bz) {
                scale = 0;
            } else {
                scale = Math.abs(-az / bz);

                if (Double.isNaN(scale) || scale > 1)
                    scale = 1;
            }

            coords[0 + offset] = (float) (a1x + bx * scale);
            coords[1 + offset] = (float) (a1y + by * scale);
        }
    }
}
