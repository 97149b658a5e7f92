// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public interface TranscoderFactory<Z, R> {
}
