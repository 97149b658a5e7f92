/*
 * Runs one API operation against a client and delivers the outcome through a TaskCompletionSource.
 * execute calls the operation. DeadObjectException is rethrown to the caller, any other
 * RemoteException becomes a failure Status and then an ApiException, and runtime exceptions are
 * set on the task directly. Feature requirements and auto-resolution are read from the operation.
 */
package com;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public final class TaskApiCall<ResultT> extends ApiCallBase {
    public final TaskCompletionSource<ResultT> completionSource;

    public final ApiExceptionMapper exceptionMapper;
    public final ApiOperation<ApiDefinition.Client, ResultT> apiCall;

    public TaskApiCall(int i, ApiOperation<ApiDefinition.Client, ResultT> apiOperation, TaskCompletionSource<ResultT> completionSource2, ApiExceptionMapper statusExceptionMapper) {
        super(i);
        this.completionSource = completionSource2;
        this.apiCall = apiOperation;
        this.exceptionMapper = statusExceptionMapper;
        // The check runs after the fields are assigned, so construction fails with
        // IllegalArgumentException for type 2 combined with auto-resolution.
        if (i == 2 && apiOperation.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(@NonNull Status status) {
        this.completionSource.setException(CommonUtils.toApiException(status));
    }

    @Override
    public final void onException(@NonNull Exception exc) {
        this.completionSource.setException(exc);
    }

    @Override
    public final void execute(ApiRequest<?> apiRequest) throws DeadObjectException {
        try {
            this.apiCall.doExecute(apiRequest.client, this.completionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            onFailure(ExceptionConverter.convert(e2));
        } catch (RuntimeException e3) {
            this.completionSource.setException(e3);
        }
    }

    @Override
    public final void notifyCompletion(@NonNull CompletionNotifier completionNotifier, boolean z) {
        TaskCompletionSource<ResultT> taskCompletionSource = this.completionSource;
        // The source is recorded in completionMap with the flag, and a listener that receives both
        // the notifier and the source runs once the task completes.
        completionNotifier.completionMap.put(taskCompletionSource, Boolean.valueOf(z));
        taskCompletionSource.task.addOnCompleteListener(new CompletionListener(completionNotifier, taskCompletionSource));
    }

    @Override
    public final boolean shouldAutoResolve(ApiRequest<?> apiRequest) {
        return this.apiCall.shouldAutoResolveMissingFeatures();
    }

    @Override
    @Nullable
    public final Feature[] getRequiredFeatures(ApiRequest<?> apiRequest) {
        return this.apiCall.getRequiredFeatures();
    }
}
