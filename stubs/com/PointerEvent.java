// Stand-in for the VTM class MotionEvent: screen position of a touch.
package com;

public interface PointerEvent {
    float getX();

    float getY();
}
