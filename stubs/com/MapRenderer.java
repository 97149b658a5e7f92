// Stand-in for the VTM class MapRenderer: holds the layers it would draw and a running flag.
package com;

public class MapRenderer {
    public DrawableLayer[] layers = new DrawableLayer[0];
    public boolean running = true;

    public synchronized void stop() {
        running = false;
    }
}
