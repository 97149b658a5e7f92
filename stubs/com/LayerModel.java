// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.ArrayList;
import java.util.List;

public class LayerModel {
    public BlurEffect blurEffect;
    public TextStyleProperties textProperties;
    public final List<ShapeContentFactory> shapes = new ArrayList<>();
}
