/*
 * BaseLayer subclass built with fixed arguments (8, true, false) that records the given level.
 */
package com;

public class StateLayer extends BaseLayer {
  public static final Logger3 log = LoggerFactory.getLogger(StateLayer.class);

  public Layer layer;

  public StateLayer(int i) {
    super((byte) 8, true, false);
    this.level = i;
  }
}
