// Stand-in for the VTM class Gesture: the kinds of touch gesture a layer can receive.
package com;

public interface Gesture {
    final class Press implements Gesture {
    }
}
