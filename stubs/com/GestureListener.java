// Stand-in for the VTM interface GestureListener.
package com;

public interface GestureListener {
    boolean onGesture(Gesture gesture, PointerEvent event);
}
