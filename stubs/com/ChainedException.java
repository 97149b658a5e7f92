// Stand-in for a library internal, only the members the decompiled islands call.
package com;

public class ChainedException extends Exception {
    public ChainedException() {
    }

    public ChainedException(Throwable cause) {
        super(cause);
    }
}
