/*
 * Map view state in normalized Web Mercator coordinates: normX and normY run from 0 to 1 across
 * the world, mapSize is the world size at the current scale, and zoomLevel is the integer level.
 * Bearing, tilt and pitch hold the rotation. The default constructor gives the world center at
 * zoom 0 with mapSize 1.
 */
package com;

public class MapViewPosition
{
    public float bearing;
    public double mapSize;
    public float pitch;
    public double normX;
    public double normY;
    public float tilt;
    public int zoomLevel;
    
    public MapViewPosition() {
        this.mapSize = 1.0;
        this.normX = 0.5;
        this.normY = 0.5;
        this.zoomLevel = 0;
        this.bearing = 0.0f;
        this.tilt = 0.0f;
        this.pitch = 0.0f;
    }
    
    public MapViewPosition(final double latitude, final double longitude, final double scale) {
        this.setPosition(latitude, longitude);
        this.zoomLevel = AppUtil.highestBitIndex((int)scale);
        this.mapSize = scale;
    }
    
    public void copyFrom(final MapViewPosition mapViewPosition) {
        this.normX = mapViewPosition.normX;
        this.normY = mapViewPosition.normY;
        this.bearing = mapViewPosition.bearing;
        this.mapSize = mapViewPosition.mapSize;
        this.tilt = mapViewPosition.tilt;
        this.zoomLevel = mapViewPosition.zoomLevel;
        this.pitch = mapViewPosition.pitch;
    }
    
    public double getResolution() {
        // Map size relative to the power of two for the zoom level: mapSize 1536 at zoom 10 gives
        // 1536 / 1024 = 1.5.
        return this.mapSize / (double)(1 << this.zoomLevel);
    }
    
    public void setPosition(final double latitude, final double longitude) {
        // Latitude is clamped to the Web Mercator limit of about 85.05 degrees either side and
        // longitude to 180, so longitude -180 maps to normX 0 and 180 to 1.
        final double max = Math.max(Math.min(latitude, 85.05112877980659), -85.05112877980659);
        this.normX = (Math.max(Math.min(longitude, 180.0), -180.0) + 180.0) / 360.0;
        final double sinLat = Math.sin(max * 0.017453292519943295);
        // Mercator y scaled to the unit square: latitude 0 gives sinLat 0, log(1) = 0 and normY
        // 0.5, and northern latitudes give smaller values, clamped to 0 through 1.
        this.normY = AppUtil.clampDouble(0.5 - Math.log((1.0 + sinLat) / (1.0 - sinLat)) / 12.566370614359172, 0.0, 1.0);
    }
    
    @Override
    public String toString() {
        return StringBuilders.newBuilderWith("[X:").append(this.normX).append(", Y:").append(this.normY).append(", Z:").append(this.zoomLevel).append("] lat:").append(AppUtil.mercatorYToLat(this.normY)).append(", lon:").append(AppUtil.tileXToLng(this.normX)).toString();
    }
}
