/*
 * Creates threads through the platform's default factory, wrapping each runnable in
 * WrappedRunnable. Each thread is named with the fixed prefix and a running number, so the name
 * "io" gives "io[0]", "io[1]" and so on.
 */
package com;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement gives each thread a distinct number even when threads are created
     * concurrently.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;

    public NamedThreadFactory(
            @NonNull
            String name
    ) {
        AppUtils.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @NonNull
    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread result = defaultFactory.newThread(new WrappedRunnable(runnable));
        final String name = this.name;
        final int threadNum = threadCount.getAndIncrement();
        // 13 leaves room for the two brackets plus eleven characters, which fits any int including
        // its minus sign.
        StringBuilder sb = new StringBuilder(name.length() + 13);
        sb.append(name);
        sb.append("[");
        sb.append(threadNum);
        sb.append("]");

        result.setName(sb.toString());
        return result;
    }
}
