/*
 * Abstract layer bound to one host view. It has a replaceable renderer, and its layout and
 * change-listener hooks do nothing.
 */
package com;

public abstract class DrawableLayer {
  public final HostView host;
  public Renderable renderer;

  public DrawableLayer(HostView host) {
    this.host = host;
  }

  public void onLayout() {
  }

  public void setOnChangedListener(Callback2 callback) {
  }

  public interface Callback2 {
  }
}
