// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class MapViewProperties extends MapViewPosition {
}
