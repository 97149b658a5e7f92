// Stand-in for the VTM interface MarkerInterface: an item a marker layer can hold.
package com;

public interface LayerItem {
}
