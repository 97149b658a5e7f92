package com;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zaq;

import java.util.Objects;

/**
 * Looper-bound handler for transform results. Message 0 carries a TransformResult to pass on to
 * the next TransformerState, message 1 carries a RuntimeException that is rethrown on the
 * handler's thread, and other codes are ignored.
 */
public final class TransformResultHandler extends zaq {

    public final TransformerState transformer;

    public TransformResultHandler(TransformerState transformer, Looper looper) {
        super(looper);
        this.transformer = transformer;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 0) {
            if (i == 1) {
                RuntimeException runtimeException = (RuntimeException) message.obj;
                String valueOf = String.valueOf(runtimeException.getMessage());
                throw runtimeException;
            }
            return;
        }
        TransformResult transformResult = (TransformResult) message.obj;
        // The locks are taken in the order outer d and then next d; any other code that holds both
        // should take them in the same order.
        synchronized (this.transformer.d) {
            TransformerState next = this.transformer.b;
            Objects.requireNonNull(next, "null reference");
            if (transformResult == null) {
                // A null result becomes status code 13 with a message, whereas a TransformFailure
                // passes a null status to c.
                Status status = new Status(13, "Transform returned null");
                next.c(status);
            } else if (transformResult instanceof TransformFailure) {
                next.c((Status) null);
            } else {
                synchronized (next.d) {
                    // The result is stored and d() is called under next's lock, so other holders
                    // of that lock never see one step without the other.
                    next.c = transformResult;
                    next.d();
                }
            }
        }
    }
}
