// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.List;

public class ShapeGroup {
    public final String name;
    public final List<ShapeContentFactory> items;
    public final boolean hidden;

    public ShapeGroup(String name, List<ShapeContentFactory> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }
}
