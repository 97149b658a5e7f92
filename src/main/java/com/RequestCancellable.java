/*
 * Request that can be cancelled and asked whether it is cancelled. The nested callback receives
 * success with data, failure with an exception, or cancellation.
 */
package com;

import androidx.annotation.Nullable;

public interface RequestCancellable {
    
    public static interface RequestCallback {
        void onLoadSucceeded(Key key, @Nullable Object data, Target<?> target, DataSource dataSource, Key attemptedKey);
        void onLoadFailed(Key key, Exception data, Target<?> target, DataSource dataSource);
        void onCancelled();
    }

    /** Cancels the request. */
    void cancel();

    boolean isCancelled();
}
