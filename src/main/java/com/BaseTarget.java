/*
 * Deprecated base for load targets that keeps the LoadRequest given to setRequest so getRequest
 * returns it, possibly null. Every load and lifecycle callback has an empty body, so subclasses
 * override only the events they care about.
 */
package com;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class BaseTarget<Z> implements LoadTarget<Z> {
  @Nullable
  public LoadRequest request;

  @Override
  public void setRequest(@Nullable LoadRequest request) {
    this.request = request;
  }

  @Override
  @Nullable
  public LoadRequest getRequest() {
    return request;
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
  }

  @Override
  public void onResourceCleared(@Nullable Drawable placeholder) {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }
}
