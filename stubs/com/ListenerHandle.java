// Stand-in for the Play services internal ListenerHolder (a listener and its key), only the members the decompiled islands call.
package com;

public class ListenerHandle {
    public Key key;

    public static final class Key {
    }
}
