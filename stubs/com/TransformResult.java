// Stand-in for the Play services internal Result of a transformed pending result, only the members the decompiled islands call.
package com;

public interface TransformResult {
}
