/*
 * Callback that receives a StateSource and two boolean flags when state changes.
 */
package com;

public interface StateListener {
    void onStateChanged(StateSource source, boolean first, boolean second);
}
