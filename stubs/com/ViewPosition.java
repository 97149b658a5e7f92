// VTM's MapPosition under a third name: the same class as MapViewPosition.
package com;

public class ViewPosition extends MapViewPosition {
}
