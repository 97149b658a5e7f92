// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

import java.util.HashMap;
import java.util.Map;

public class TileCache {
    public static long[] retryDelays = {5000L, 15000L, 60000L, 120000L, 300000L};
    public final Map<String, RetryEntry> entries = new HashMap<>();
}
