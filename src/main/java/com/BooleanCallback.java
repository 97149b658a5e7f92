/*
 * Callback that receives one boolean value on each change.
 */
package com;

public interface BooleanCallback {
    void onChanged(boolean z);
}
