/*
 * Key object carrying one name string, fixed at construction.
 */
package com;

public final class ContextKey {
    public final String name;

    public ContextKey(String str) {
        this.name = str;
    }
}
