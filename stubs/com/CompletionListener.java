// Stand-in for the Play services internal task completion listener of a tracked task, only the members the decompiled islands call.
package com;

public final class CompletionListener {
    public final CompletionNotifier notifier;
    public final TaskCompletionSource<?> source;

    public CompletionListener(CompletionNotifier notifier, TaskCompletionSource<?> source) {
        this.notifier = notifier;
        this.source = source;
    }

    /** A finished task is no longer tracked. */
    public void onComplete(TaskCompletionSource.Task<?> task) {
        notifier.completionMap.remove(source);
    }
}
