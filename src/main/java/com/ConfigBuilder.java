/*
 * Mutable holder of settings: pools, a memory cache, an engine, executors, listeners, request
 * options and transcoder factories, kept as public fields with no logic of their own.
 */
package com;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

public final class ConfigBuilder {
    public ArrayPool arrayPool;
    public MemoryCache memoryCache;
    public ImageArrayPool bitmapPool;
    public Engine engine;
    public WorkExecutor diskCache;
    public WorkExecutor encoder;
    public WorkExecutor animationFactory;
    /**
     * Stays null unless a caller sets it, unlike defaultRequestOptions, which starts as a new
     * instance.
     */
    @Nullable
    public List<RequestListener<Object>> requestListeners;
    @Nullable
    public ConnectivityMonitor.Factory connectivityMonitorFactory;
    /**
     * Keyed by class, so each class has at most one factory and a later put replaces an earlier
     * one.
     */
    public final Map<Class<?>, TranscoderFactory<?, ?>> transcoderFactories = new ArrayMap<>();
    public int logLevel = 4;
    public RequestOptions defaultRequestOptions = new RequestOptions();
    public CacheProvider.Factory memoryCacheFactory;
    public RequestRunner requestExecutor;
    public SourceExecutor sourceExecutor;
}
