/*
 * Combines the outcomes of a fixed number of tasks into one TaskCompletionSource2. Each callback
 * updates its counter under the shared lock and then calls checkCompletion. That method settles
 * result once the three counters add up to totalTasks, and a failure takes priority over a
 * cancellation, which takes priority over success.
 */
package com;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;

public final class AllTasksCompletionListener implements TaskListener {

    public int successCount;
    /**
     * "{@code X out of Y tasks failed}"
     */
    public int failureCount;
    public int cancelCount;
    public final int totalTasks;
    public final TaskCompletionSource2<Void> result;

    public final Object lock = new Object();

    public Exception failure;
    public boolean cancelled;

    public AllTasksCompletionListener(int totalTasks, TaskCompletionSource2<Void> result) {
        this.totalTasks = totalTasks;
        this.result = result;
    }

    /**
     * Callers must hold lock. Example: with 3 tasks where one fails, one is cancelled and one
     * succeeds, the sum reaches 3 and result gets an ExecutionException reading "1 out of 3
     * underlying tasks failed", wrapping the most recently reported failure.
     */
    public final void checkCompletion() {
        if (successCount + failureCount + cancelCount == totalTasks) {
            if (failure != null) {
                result.setException(
                        new ExecutionException(
                                failureCount
                                        + " out of "
                                        + totalTasks
                                        + " underlying tasks failed",
                                failure));
            } else if (cancelled) {
                result.setCanceled();
            } else {
                result.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (lock) {
            ++cancelCount;
            cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(@NonNull Exception failure) {
        synchronized (lock) {
            ++failureCount;
            // A later failure overwrites an earlier one, so only the last is kept as the cause.
            this.failure = failure;

            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object o) {
        synchronized (lock) {
            ++successCount;
            checkCompletion();
        }
    }

}
