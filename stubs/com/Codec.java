// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import java.io.File;

public interface Codec<T> {
    boolean encode(T data, File file, Options options);
}
