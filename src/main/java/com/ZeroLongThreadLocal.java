/*
 * Starts each thread's Long value at zero instead of null.
 */
package com;

public final class ZeroLongThreadLocal extends ThreadLocal<Long> {
    @Override
    public final Long initialValue() {
        return 0L;
    }
}
