// Stand-in for an HTTP library internal, only the members the decompiled islands call.
package com;

public interface Request2 {
    interface Builder {
        Request2 build();
    }
}
