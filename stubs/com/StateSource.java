// Stand-in for a library internal, only the members the decompiled islands call.
package com;

public interface StateSource {
}
