// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class SymbolLayer {
    public final Symbols symbols = new Symbols();

    public void addSymbol(DrawNode symbol) {
    }

    public static class Symbols {
        /** Empties the list and returns what it held (nothing here). */
        public DrawNode clear() {
            return null;
        }
    }
}
