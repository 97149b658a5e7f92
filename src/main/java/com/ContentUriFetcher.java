/*
 * Base fetcher for a content URI. A subclass loads the data through loadData and releases it
 * through close3. The loaded value stays in the data field between fetch and cleanup, which is
 * what lets cleanup close it.
 */
package com;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriFetcher<T> implements DataFetcher<T> {
  public final ContentResolver resolver;
  public final Uri uri;

  public T data;

  public ContentUriFetcher(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
  }

  @Override
  public final void fetch(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    try {
      // The result is stored before onDataReady is called, so cleanup can close it later. Only
      // FileNotFoundException is caught here.
      data = loadData(uri, resolver);
    } catch (FileNotFoundException e) {
      Log.isLoggable("LocalUriFetcher", Log.DEBUG);
      callback.onLoadFailed(e);
      // Returns early so onDataReady is not also called. The data field keeps whatever value it
      // held before.
      return;
    }
    callback.onDataReady(data);
  }

  @Override
  public void cleanup() {
    // Nothing is closed when no data was ever loaded, and IOExceptions from close3 are swallowed.
    if (data != null) {
      try {
        close3(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Subclasses release the loaded value here. cleanup ignores any IOException thrown.
   */
  public abstract void close3(T data) throws IOException;

  public abstract T loadData(Uri uri, ContentResolver resolver) throws FileNotFoundException;
}
