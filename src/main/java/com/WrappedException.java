/*
 * Wraps any Throwable by passing it unchanged to WrappedThrowableException.
 */
package com;

public class WrappedException extends WrappedThrowableException {
    public WrappedException(Throwable th) {
        super(th);
    }
}
