// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class Registry {
    public final ModelToResourceClassCache modelToResourceClassCache = new ModelToResourceClassCache();
    public final ModelLoaderRegistry modelLoaderRegistry = new ModelLoaderRegistry();
    public final ClassRegistry decoderRegistry = new ClassRegistry();
    public final ClassRegistry transcoderRegistry = new ClassRegistry();

    public List<ModelLoader<File, ?>> getModelLoaders(File model) {
        return Collections.emptyList();
    }

    public static class ClassRegistry {
        public List<Class<?>> getResourceClasses(Class<?> dataClass, Class<?> resourceClass) {
            return Collections.emptyList();
        }

        public List<Class<?>> getTranscodeClasses(Class<?> resourceClass, Class<?> transcodeClass) {
            return Collections.emptyList();
        }
    }
}
