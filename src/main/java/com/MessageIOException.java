/*
 * IOException that carries only a message, which may be null.
 */
package com;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class MessageIOException extends IOException {
    public MessageIOException(@Nullable String message) {
        super(message);
    }
}
