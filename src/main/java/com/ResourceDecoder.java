/*
 * Decodes a T source into a Z resource: handles checks whether the source fits the options, and
 * decode builds a sized result or null.
 */
package com;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

  boolean handles(@NonNull T source, @NonNull LoadOptions options) throws IOException;

  @Nullable DecodedResource<Z> decode(@NonNull T source, int width, int height,
      @NonNull LoadOptions options) throws IOException;
}
