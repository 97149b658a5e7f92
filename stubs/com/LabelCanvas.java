// Stand-in for the VTM interface Canvas.
package com;

public interface LabelCanvas {
}
