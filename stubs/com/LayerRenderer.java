// Stand-in for the VTM class LayerRenderer: renders a layer; the stand-in draws nothing.
package com;

public class LayerRenderer extends Renderable {
    /** Value handed over from the render theme. */
    public int themeId;

    @Override
    public void onBind(RenderState renderState) {
    }

    @Override
    public void onUnbind(RenderState renderState) {
    }
}
