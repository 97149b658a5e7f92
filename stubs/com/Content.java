// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.List;

public interface Content {
    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
