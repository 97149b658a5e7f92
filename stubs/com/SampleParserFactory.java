// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.io.IOException;

public interface SampleParserFactory {
    Object parse(InputStreamSource reader, float scale) throws IOException;
}
