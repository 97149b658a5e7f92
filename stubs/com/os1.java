// Stand-in for the VTM logger factory under its obfuscated name (library internal), only the members the decompiled islands call.
package com;

public final class os1 {
    public static Logger3 e(Class<?> owner) {
        return LoggerFactory.getLogger(owner);
    }
}
