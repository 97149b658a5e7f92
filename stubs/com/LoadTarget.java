// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.drawable.Drawable;

public interface LoadTarget<Z> {
    void setRequest(LoadRequest request);

    LoadRequest getRequest();

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceCleared(Drawable placeholder);

    void onStart();

    void onStop();

    void onDestroy();
}
