// Stand-in for the Play services internal fused location client, only the members the decompiled islands call.
package com;

public final class LocationClient {
    private LocationClient() {
    }

    /** Completes the task with the outcome of a location call. */
    public static final class TaskResultCallback {
        public final TaskCompletionSource<Void> taskCompletionSource;

        public TaskResultCallback(TaskCompletionSource<Void> taskCompletionSource) {
            this.taskCompletionSource = taskCompletionSource;
        }
    }
}
