// Stand-in for the Play services internal tracker of pending results, only the members the decompiled islands call.
package com;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ResultTracker {
    public final Map<Object, Boolean> results = Collections.synchronizedMap(new WeakHashMap<Object, Boolean>());
}
