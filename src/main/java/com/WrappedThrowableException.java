/*
 * ChainedException subtype that can be built empty or around a cause.
 */
package com;

public class WrappedThrowableException extends ChainedException {
    public WrappedThrowableException() {
    }

    public WrappedThrowableException(Throwable th) {
        super(th);
    }
}
