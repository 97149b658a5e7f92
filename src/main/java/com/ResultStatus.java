/*
 * Immutable outcome of an operation: a success flag, an optional message and an optional cause.
 * SUCCESS is one shared instance with neither a message nor a cause; the factories build failures
 * with a message and, optionally, a cause.
 */
package com;

import androidx.annotation.NonNull;

public class ResultStatus {
    public static final ResultStatus SUCCESS = new ResultStatus(true, null, null);
    public final boolean success;
    public final String message;
    public final Throwable throwable;

    public ResultStatus(boolean success, String message, Throwable throwable) {
        this.success = success;
        this.message = message;
        this.throwable = throwable;
    }

    public static ResultStatus failure(@NonNull String msg) {
        return new ResultStatus(false, msg, null);
    }

    public static ResultStatus failureWithCause(@NonNull String msg, @NonNull Throwable cause) {
        return new ResultStatus(false, msg, cause);
    }

    public String getMessage() {
        return this.message;
    }
}
