/*
 * Finds resource disk cache entries for a request and starts loading the first one it can. Despite
 * its name, isCancelled goes through every pair of source key and registered resource class and
 * builds a DataCacheKey for each. On a cache hit it tries the cached file's model loaders until
 * one accepts, and returns true once a fetch has started. The index fields keep the position in
 * this walk, so a later call resumes after the last pair it tried. The fetcher then calls
 * onDataFetchReady or onDataFetchFailed, and both report to callback as RESOURCE_DISK_CACHE.
 */
package com;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generates keys for and loads data from disk cache.
 */
public class DataFetcherRunner implements RequestCancellable, DataFetcher.DataCallback<Object> {
  public final DecodeHelper<?> helper;
  public final RequestCancellable.RequestCallback callback;

  /**
   * Starts at -1 so that the first pre-increment selects resource class 0.
   */
  public int loadPathIndex = -1;
  public Key sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  /**
   * Next loader in modelLoaders to try; reset to 0 on each cache hit.
   */
  public int modelLoaderIndex;
  /**
   * cancel reads this without a lock, so it is volatile and cancel sees the fetcher most recently
   * set by the walk.
   */
  public volatile ModelLoader.LoadData<?> loadData;
  public File cacheFile;
  public DataCacheKey originalKey;
  /**
   * Index into the source keys for the pair being tried.
   */
  public int loadDataIndex;

  public DataFetcherRunner(DecodeHelper<?> helper, RequestCancellable.RequestCallback cb) {
    this.helper = helper;
    this.callback = cb;
  }

  @Override
  public boolean isCancelled() {

    final List<Key> sourceIds = helper.getCacheKeys();
    // With no source keys there is nothing to look up, so no fetch starts.
    if (sourceIds.isEmpty()) {
      return false;
    }

    final DecodeHelper<?> helper = this.helper;
    final Registry registry = helper.glideContext.registry;
    final Class<?> modelClass = helper.model.getClass();
    final Class<?> resourceType = helper.resourceClass;
    final Class<?> transcodeType = helper.transcodeClass;

    // Look up the cached resource classes, reusing a pooled lookup key.
    ModelToResourceClassCache classCache = registry.modelToResourceClassCache;
    // Takes the pooled key out of the AtomicReference so no other caller changes it while it is in
    // use; a new key is built only when another caller holds it.
    MultiClassKey lookupKey = classCache.resourceClassKeyRef.getAndSet(null);
    if (lookupKey == null) {
      lookupKey = new MultiClassKey(modelClass, resourceType, transcodeType);
    } else {
      lookupKey.first = modelClass;
      lookupKey.second = resourceType;
      lookupKey.third = transcodeType;
    }
    List<Class<?>> registeredResourceClasses;
    synchronized (classCache.resourceClassCache) {
      registeredResourceClasses = classCache.resourceClassCache.get(lookupKey);
    }
    // Returns the key to the pool; the cache entry below is stored under a new key, so later
    // changes to this pooled key never alter a map key.
    classCache.resourceClassKeyRef.set(lookupKey);

    // On a miss, collects without duplicates every resource class that a decoder can make from one
    // of the model's data classes and that a transcoder can turn into the transcode type.
    if (registeredResourceClasses == null) {
      List<Class<?>> result = new ArrayList<>();
      registeredResourceClasses = result;
      ModelLoaderRegistry modelLoaderRegistry = registry.modelLoaderRegistry;
      List<Class<?>> dataClasses;
      synchronized (modelLoaderRegistry) {
        dataClasses = modelLoaderRegistry.multiModelLoaderFactory.getDataClasses(modelClass);
      }
      for (Class<?> dataClass : dataClasses) {
        for (Class<?> registeredResourceClass : registry.decoderRegistry.getResourceClasses(dataClass, resourceType)) {
          if (!registry.transcoderRegistry.getTranscodeClasses(registeredResourceClass, transcodeType).isEmpty()
              && !result.contains(registeredResourceClass)) {
            result.add(registeredResourceClass);
          }
        }
      }
      ModelToResourceClassCache resultCache = registry.modelToResourceClassCache;
      List<Class<?>> unmodifiableResult = Collections.unmodifiableList(registeredResourceClasses);
      synchronized (resultCache.resourceClassCache) {
        resultCache.resourceClassCache.put(new MultiClassKey(modelClass, resourceType, transcodeType), unmodifiableResult);
      }
    }

    // No usable resource class means there is no load path, which is an error unless the requested
    // type is File.
    if (registeredResourceClasses.isEmpty()) {
      if (!File.class.equals(helper.transcodeClass)) {
        throw new IllegalStateException(
            "Failed to find any load path from " + helper.model.getClass() + " to "
                + helper.transcodeClass);
      }
      return false;
    }


    // Each pass either tries the loaders left from the last hit or moves to the next pair. With 2
    // resource classes and 3 source keys, the pairs run (0,0), (0,1), (1,0) and so on, and after
    // six misses the walk returns false.
    while (true) {
      if (modelLoaders != null && hasNextModelLoader()) {
        loadData = null;
        boolean started = false;
        // Skips loaders that build no load data or whose data class the helper cannot handle; only
        // the first loader that is accepted is started.
        while (!started && hasNextModelLoader()) {
          ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
          loadData =
              modelLoader.buildLoadData(cacheFile, helper.width, helper.height,
                  helper.options);
          if (loadData != null && helper.hasDataClass(loadData.fetcher.getDataClass())) {
            started = true;
            loadData.fetcher.loadData(helper.priority, this);
          }
        }

        // Returns after this hit's loaders, even if none started; the next call moves on to the
        // following pair.
        return started;
      } else {
        // We've run out of load paths, try the next cache key.
        if (++loadPathIndex >= registeredResourceClasses.size()) {
          if (++loadDataIndex >= sourceIds.size()) {
            return false;
          }
          loadPathIndex = 0;
        }

      }

      final Key sourceId = sourceIds.get(loadDataIndex);
      final Class<?> resourceClass = registeredResourceClasses.get(loadPathIndex);

      final Transformation<?> transformation = helper.getTransformation(resourceClass);

      originalKey =
          new DataCacheKey(
              helper.glideContext.arrayPool,
              sourceId,
              helper.signature,
              helper.width,
              helper.height,
              transformation,
              resourceClass,
              helper.options);
      cacheFile = helper.getDiskCache().get(originalKey);
      // A miss leaves modelLoaders exhausted or null, so the loop advances to the next pair.
      if (cacheFile != null) {
        sourceKey = sourceId;
        modelLoaders = helper.glideContext.registry.getModelLoaders(cacheFile);
        modelLoaderIndex = 0;
      }
    }
  }

  private boolean hasNextModelLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    // Reads the volatile field once, so the null check and cancel act on the same fetcher.
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataFetchReady(Object data) {
    // Reports the source key of the hit along with the cache key built for it.
    callback.onLoadSucceeded(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, originalKey);
  }

  @Override
  public void onDataFetchFailed(@NonNull Exception e) {
    callback.onLoadFailed(originalKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
  }
}
