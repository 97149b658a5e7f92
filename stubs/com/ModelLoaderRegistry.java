// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.Collections;
import java.util.List;

public class ModelLoaderRegistry {
    public final MultiModelLoaderFactory multiModelLoaderFactory = new MultiModelLoaderFactory();

    public static class MultiModelLoaderFactory {
        public List<Class<?>> getDataClasses(Class<?> modelClass) {
            return Collections.emptyList();
        }
    }
}
