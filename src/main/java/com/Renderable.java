/*
 * Bind and unbind hooks taking a RenderState, with dirty and enabled flags; isReady defaults to
 * true.
 */
package com;

public abstract class Renderable {
    public boolean dirty;
    public boolean enabled;

    public abstract void onBind(RenderState renderState);

    public abstract void onUnbind(RenderState renderState);

    public boolean isReady() {
        return true;
    }
}
