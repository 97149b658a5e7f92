// Stand-in for the Play services internal IObjectWrapper under a second name (the first-commit ObjectWrapper), only the members the decompiled islands call.
package com;

public interface RemoteObjectWrapper extends ObjectWrapper {
}
