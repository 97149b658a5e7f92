// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public interface ArrayPool<T> {
    int getStride();

    T newArray(int length);

    int sizeOf(T array);

    String getTag();
}
