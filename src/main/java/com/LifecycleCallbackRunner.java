package com;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;

/**
 * Runnable gọi các phương thức của LifecycleCallback tương ứng với
 * trạng thái vòng đời hiện tại (c) của zzd.
 */
public final class LifecycleCallbackRunner implements Runnable {
    // Tham chiếu đến zzd giữ trạng thái vòng đời
    public final zzd lifecycleFragment;

    // Tham chiếu tới callback cần đồng bộ với vòng đời
    public final LifecycleCallback lifecycleCallback;

    // Khóa để lấy Bundle đã lưu của callback này
    public final String bundleKey;

    // Hàm run:
    // - Gọi lần lượt các phương thức của lifecycleCallback
    //   dựa trên trạng thái hiện tại lifecycleFragment.c
    // - Trạng thái càng lớn thì càng nhiều phương thức được gọi.
    @Override
    public final void run() {
        // The calls are cumulative and ordered: c of 3 runs e, h and then f, while c of 0 or less
        // runs nothing. e receives null when d is null or holds no entry under bundleKey.
        if (lifecycleFragment.c > 0) {
            // Truyền bundle đã lưu (nếu có)
            lifecycleCallback.e(lifecycleFragment.d != null
                    ? lifecycleFragment.d.getBundle(bundleKey)
                    : null);
        }
        if (lifecycleFragment.c >= 2) {
            lifecycleCallback.h();
        }
        if (lifecycleFragment.c >= 3) {
            lifecycleCallback.f();
        }
        if (lifecycleFragment.c >= 4) {
            lifecycleCallback.i();
        }
    }

    // Constructor: nhận đủ 3 tham chiếu
    public LifecycleCallbackRunner(zzd lifecycleFragment, LifecycleCallback lifecycleCallback, String bundleKey) {
        // The constructor only stores references, so c and d are read when run executes, not when
        // the runner is built.
        this.lifecycleFragment = lifecycleFragment;
        this.lifecycleCallback = lifecycleCallback;
        this.bundleKey = bundleKey;
    }
}
