// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

import java.util.concurrent.Semaphore;

public class OnlineTileSource extends ZoomRange {
    public Semaphore semaphore;
}
