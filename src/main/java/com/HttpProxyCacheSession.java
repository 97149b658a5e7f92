/*
 * Shares one HttpProxyCache among concurrent requests for the same cache key. The cache is built
 * lazily on the first serve and shut down when the last in-flight request releases it. serve
 * creates the source and the file-backed cache under the instance lock, increments refCount,
 * processes the request outside the lock, and calls release in a finally block. Cache progress
 * events go to MainThreadNotifier, which reposts them to the main looper and passes each one to
 * every registered listener.
 */
package com;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class HttpProxyCacheSession {
    /**
     * The copy-on-write list lets handleMessage iterate on the main thread while other threads add
     * or remove listeners.
     */
    public final List<com.facebook.ads.internal.v.b.b> listeners = new CopyOnWriteArrayList<>();
    public final com.facebook.ads.internal.v.b.b cacheListener;
    public final String cacheKey;
    public final ProxyConfig config;
    public final AtomicInteger refCount = new AtomicInteger(0);
    public volatile HttpProxyCache activeSession;

    public HttpProxyCacheSession(String cacheKey, ProxyConfig config) {
        this.cacheKey = (String) Objects.requireNonNull(cacheKey);
        this.config = (ProxyConfig) Objects.requireNonNull(config);
        this.cacheListener = new HttpProxyCacheSession.MainThreadNotifier(cacheKey, this.listeners);
    }

    public void serve(HttpRequest request, Socket socket) throws com.facebook.ads.internal.v.b.l, IOException {
        synchronized (this) {
            if (this.activeSession == null) {
                com.facebook.ads.internal.v.b.h source = new com.facebook.ads.internal.v.b.h(this.cacheKey);

                // The file name comes from the configured name generator applied to the key, so
                // the same key maps to the same file inside cacheDir.
                File cacheFile = new File(this.config.cacheDir, this.config.nameGenerator.generate(this.cacheKey));
                com.facebook.ads.internal.v.b.a.b cache = new com.facebook.ads.internal.v.b.a.b(cacheFile, this.config.cacheConfig);
                this.activeSession = (new HttpProxyCache(source, cache));
                this.activeSession.listener = this.cacheListener;
            }

            this.activeSession = this.activeSession;
            // Counted under the lock, so a release() by another request can't shut the cache down
            // between building it and using it.
            this.refCount.incrementAndGet();
        }

        try {
            // This runs outside the lock, so several requests for the same key can be processed at
            // once on the shared cache.
            this.activeSession.processRequest(request, socket);
        } finally {
            this.release();
        }

    }

    public final synchronized void release() {
        // With two requests in flight the count goes 2 to 1 to 0, and only the last release shuts
        // the cache down; clearing the field makes the next serve build a fresh one.
        if (this.refCount.decrementAndGet() <= 0) {
            this.activeSession.shutdown();
            this.activeSession = null;
        }

    }

    public static final class MainThreadNotifier extends Handler implements com.facebook.ads.internal.v.b.b {
        public final List<com.facebook.ads.internal.v.b.b> listeners;
        public final String key;

        public MainThreadNotifier(String key, List<com.facebook.ads.internal.v.b.b> listeners) {
            super(Looper.getMainLooper());
            this.key = key;
            this.listeners = listeners;
        }

        @Override
        public void a(File file, String url, int progress) {
            // The file travels in obj and the progress in arg1; the url argument is not carried,
            // and handleMessage passes the session key in its place.
            Message message = this.obtainMessage();
            message.arg1 = progress;
            message.obj = file;
            this.sendMessage(message);
        }

        @Override
        public void handleMessage(Message message) {
                this.listeners.forEach((listener) -> {
                    listener.a((File) message.obj, this.key, message.arg1);
                });

        }
    }
}
