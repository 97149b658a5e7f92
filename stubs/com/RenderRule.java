// Stand-in for the VTM class Rule: one style rule of a render theme.
package com;

public class RenderRule {
    public float textScale = 1.0f;

    public void scaleTextSize(float scale) {
        textScale = scale;
    }
}
