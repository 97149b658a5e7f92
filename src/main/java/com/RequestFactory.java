/*
 * Builds a new ImageRequestManager from the given config, lifecycle tracker, tree node and context
 * on every call, and keeps no state of its own.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

public final class RequestFactory implements ManagerRetriever.ManagerFactory {
  @Override
  @NonNull
  public RequestManagerBase createRequest( @NonNull InitConfig container,  @NonNull LoaderLifecycle tracker,  @NonNull ManagerTreeNode lifecycle,  @NonNull Context context) {
    return new ImageRequestManager(container, tracker, lifecycle, context);
  }
}
