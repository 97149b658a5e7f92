// Stand-in for the VTM interface Paint.
package com;

public interface PaintInterface {
}
