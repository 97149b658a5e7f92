// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public interface Rect2 {
    float left = 0f;
    float top = 0f;
    float right = 0f;
    float bottom = 0f;
}
