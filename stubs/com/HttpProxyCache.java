// Stand-in for an Audience Network internal, only the members the decompiled islands call; shows no ad.
package com;

import java.io.IOException;
import java.net.Socket;

public class HttpProxyCache extends ProxyWorker {
    public final com.facebook.ads.internal.v.b.h urlSource;
    public final com.facebook.ads.internal.v.b.a.b fileCache;
    public com.facebook.ads.internal.v.b.b cacheListener;
    public com.facebook.ads.internal.v.b.b listener;

    public HttpProxyCache(com.facebook.ads.internal.v.b.h source, com.facebook.ads.internal.v.b.a.b cache) {
        super(source, cache);
        this.urlSource = source;
        this.fileCache = cache;
    }

    public void processRequest(HttpRequest request, Socket socket) throws com.facebook.ads.internal.v.b.l, IOException {
    }
}
