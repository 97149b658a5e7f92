// Stand-in for the VTM interface Bitmap.
package com;

public interface Anchor {
}
