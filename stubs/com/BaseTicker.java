// Stand-in for a UI-animation library internal under the name the decompiled islands use: only the members they call.
package com;

public abstract class BaseTicker {
    public abstract AnimationProperty[] createBars();
}
