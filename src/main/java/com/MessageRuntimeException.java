/*
 * Unchecked exception that carries only an optional message, with no cause.
 */
package com;

import androidx.annotation.Nullable;

public final class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(@Nullable String message) {
        super(message);
    }
}
