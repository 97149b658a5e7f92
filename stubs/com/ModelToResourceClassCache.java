// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ModelToResourceClassCache {
    public final AtomicReference<MultiClassKey> resourceClassKeyRef = new AtomicReference<>();
    public final Map<MultiClassKey, List<Class<?>>> resourceClassCache = new java.util.HashMap<>();
}
