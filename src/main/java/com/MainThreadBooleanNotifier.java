package com;

import android.os.Handler;

/**
 * MainThreadBooleanNotifier: callback chuyển mỗi thay đổi trạng thái boolean thành message
 * gửi qua Handler (handler) của MessageHost.
 */
public final class MainThreadBooleanNotifier implements BooleanSource.BooleanListener {
    public final MessageHost owner;

    public MainThreadBooleanNotifier(MessageHost owner) {
        this.owner = owner;
    }

    /**
     * Khi trạng thái boolean thay đổi, callback này sẽ gửi message (what = 1) qua Handler của MessageHost.
     * @param z The value.
     */
    @Override
    public final void onValueChanged(boolean z) {
        // The handler is read on every call rather than kept. The message carries what 1 and a
        // boxed Boolean, and that handler's Looper thread handles it.
        Handler handler = this.owner.handler;
        // Gửi message kèm giá trị boolean
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
