// Stand-in for the VTM class TileManager's job queue: pending tile jobs and the zoom range.
package com;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public final List<Runnable> executor = new ArrayList<>();
    public int zoomMin;
    public int zoomMax;

    public void clearJobs() {
        executor.clear();
    }

    /** Takes the new map position; true when tile jobs were added (none here). */
    public boolean update(MapViewPosition position) {
        return false;
    }
}
