// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Keeps its collaborators and the options last passed to q; j, k, l and n each return a new
 * RequestBuilder, ignoring arguments.
 */
public class RequestManager extends RequestManagerBase {
    public final InitConfig b;
    public final Context c;
    public final RequestTracker requestTracker;
    public final RequestTargetHandler targetHandler;
    public RequestOptions requestOptions;

    public RequestManager(InitConfig glide, RequestTracker requestTracker, RequestTargetHandler targetHandler, Context context) {
        this.b = glide;
        this.requestTracker = requestTracker;
        this.targetHandler = targetHandler;
        this.c = context;
    }

    public RequestBuilder j(Class klass) {
        return new RequestBuilder();
    }

    public RequestBuilder k() {
        return j(Bitmap.class);
    }

    public RequestBuilder l() {
        return j(Drawable.class);
    }

    public RequestBuilder n(String string) {
        return l();
    }

    public void q(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
    }
}
