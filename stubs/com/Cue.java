// Stand-in for a media player library internal, only the members the decompiled islands call.
package com;

import android.text.Layout;

public class Cue extends CueBase {
    public final long startTime;
    public final long endTime;

    public Cue(long startTime, long endTime, CharSequence text, Layout.Alignment alignment, float line,
            int lineType, int lineAnchor, float position, int positionAnchor, float size) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.text = text;
        this.line = line;
        this.position = position;
    }
}
