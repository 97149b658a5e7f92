// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import android.content.Context;

public class ImageRequestBuilder<T> extends RequestBuilder<T> {
    public final InitConfig glide;
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;

    public ImageRequestBuilder(InitConfig glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }
}
