// Stand-in for the Play services internal tracker of pending tasks, only the members the decompiled islands call.
package com;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class CompletionNotifier {
    public final Map<TaskCompletionSource<?>, Boolean> completionMap = Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());
}
