// VTM's MapPosition under a second name: the same class as MapViewPosition.
package com;

public class MapPosition extends MapViewPosition {
}
