// Stand-in for a VTM map file internal, only the members the decompiled islands call.
package com;

public final class MapSource {
    /** The map file reader island's name for an open result. */
    public static class Status extends TileDataSource.OpenResult {
        public static final Status OK = new Status(true, null);

        public Status(String errorMessage) {
            super(errorMessage);
        }

        private Status(boolean success, String errorMessage) {
            super(success, errorMessage);
        }
    }
}
