// Stand-in for a media player library internal, only the members the decompiled islands call.
package com;

import java.util.List;

public interface SubtitleSource {
    int getEventCount();

    int getCueIndex(long timeUs);

    long getCueTimeUs(int index);

    List<CueBase> getCues(long timeUs);
}
