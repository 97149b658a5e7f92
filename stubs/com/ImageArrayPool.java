// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public interface ImageArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
