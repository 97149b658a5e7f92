// Stand-in for the VTM tile loading thread pool: an executor that gets no work (no tiles are drawn).
package com;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TileLoader {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
