// Stand-in for the VTM interface IRenderTheme: only its exception for unreadable themes is used.
package com;

public interface ResourceTracker {
    class ThemeException extends IllegalArgumentException {
        public ThemeException(String message) {
            super(message);
        }
    }
}
