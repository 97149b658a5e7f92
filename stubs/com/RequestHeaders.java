// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.Collections;
import java.util.Map;

public class RequestHeaders {
    public static final RequestHeaders DEFAULT = new RequestHeaders();

    public final Map<String, String> headers = Collections.emptyMap();

    @Override
    public boolean equals(Object o) {
        return o instanceof RequestHeaders && headers.equals(((RequestHeaders) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
