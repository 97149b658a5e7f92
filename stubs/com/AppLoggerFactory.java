// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public final class AppLoggerFactory {
    public static AppLogger getLogger(Class<?> owner) {
        return new AppLogger();
    }
}
