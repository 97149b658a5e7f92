package com;

import android.os.RemoteException;

/**
 * CallbackStatusExecutor là một ApiOperation cho phép thực thi logic tùy biến qua một callback
 * nhận vào ApiClient và TaskCompletionSource.
 *
 * Khi thực thi, sẽ gọi trực tiếp logic đã được truyền vào ngoài thông qua callback.
 */
public final class CallbackStatusExecutor extends ApiOperation {
    public final ExecuteCallback callback;

    /**
     * Khởi tạo CallbackStatusExecutor với callback, danh sách feature bắt buộc, cờ và mã yêu cầu.
     */
    public CallbackStatusExecutor(
            ExecuteCallback callback,
            Feature[] requiredFeatures,
            boolean shouldAutoResolve,
            int requestCode) {
        // The features, auto-resolve flag and request code go unchanged to ApiOperation.
        super(requiredFeatures, shouldAutoResolve, requestCode);
        this.callback = callback;
    }

    /**
     * Gọi đến logic đã truyền trong callback để thực thi với ApiClient và TaskCompletionSource.
     */
    @Override
    public final void doExecute(ApiContract.ApiClient client, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // Client and completion source pass straight to remoteCall, and any RemoteException
        // propagates out of doExecute.
        callback.remoteCall.accept(client, taskCompletionSource);
    }
}
