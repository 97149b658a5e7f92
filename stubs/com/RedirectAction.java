// Stand-in for the Play services internal DialogRedirect, only the members the decompiled islands call.
package com;

public abstract class RedirectAction {
    public abstract void redirect();
}
