package com;

import com.bumptech.glide.load.engine.Resource;

/**
 * Glide's {@link Resource} as returned by the decoders.
 */
public interface DecodedResource<Z> extends Resource<Z> {
}
