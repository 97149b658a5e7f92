// Stand-in for the VTM class TileSource: a source of map tiles that can be closed, and the result
// of opening one.
package com;

public abstract class TileDataSource {

    public abstract void close();

    public static class OpenResult {
        public static final OpenResult SUCCESS = new OpenResult();

        public final boolean success;
        public final String errorMessage;

        private OpenResult() {
            this.success = true;
            this.errorMessage = null;
        }

        public OpenResult(String errorMessage) {
            this.success = false;
            this.errorMessage = errorMessage;
        }

        protected OpenResult(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }
    }
}
