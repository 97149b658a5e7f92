// Stand-in for a media player library internal, only the members the decompiled islands call.
package com;

public interface Sink {
}
