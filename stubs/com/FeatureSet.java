// Stand-in for a library internal, only the members the decompiled islands call.
package com;

public final class FeatureSet {
    public interface FeatureDescriptor {
    }
}
