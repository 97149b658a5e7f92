/*
 * Exposes an integer value and accepts a ValueCallback registration.
 */
package com;

public interface ValueProvider {

    int getValue();

    void setCallback(ValueCallback callback);
}
