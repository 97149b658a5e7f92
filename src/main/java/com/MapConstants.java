package com;

/**
 * Map settings shared by every map screen. mapType uses the Google map type numbers that the
 * map-type dialog sends on "map_type_broadcast": 1 typical (normal), 2 satellite, 3 terrain.
 */
public class MapConstants {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;

    /** The map type chosen last; every map screen applies it when its map is ready. */
    public static int mapType = MAP_TYPE_NORMAL;
    /** Set to 1 by the OpenStreetMap find-address screen. */
    public static int mapMode;
}
