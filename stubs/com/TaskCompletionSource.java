// Stand-in for the Play services tasks class TaskCompletionSource (with its Task), only the members the decompiled islands call.
package com;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        task.complete(result, null, false);
    }

    public void setException(Exception exception) {
        task.complete(null, exception, false);
    }

    public void setCanceled() {
        task.complete(null, null, true);
    }

    /** The task the source completes; listeners added after completion run at once. */
    public static final class Task<T> {
        public T result;
        public Exception exception;
        public boolean canceled;
        public boolean complete;
        private final List<CompletionListener> listeners = new ArrayList<>();

        void complete(T result, Exception exception, boolean canceled) {
            if (complete) {
                return;
            }
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            this.complete = true;
            for (CompletionListener listener : listeners) {
                listener.onComplete(this);
            }
            listeners.clear();
        }

        public void addOnCompleteListener(CompletionListener listener) {
            if (complete) {
                listener.onComplete(this);
            } else {
                listeners.add(listener);
            }
        }
    }
}
