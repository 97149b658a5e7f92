// Stand-in for an HTTP library internal, only the members the decompiled islands call.
package com;

import java.util.Map;

/**
 * Only stores the seven values it is given, unchecked; it sends nothing.
 */
public class RequestImpl implements Request2 {
    public final String url;
    public final Object method;
    public final Map<String, String> headers;
    public final byte[] body;
    public final int timeout;
    public final boolean followRedirects;
    public final RequestState state;

    public RequestImpl(String url, Object method, Map<String, String> headers, byte[] body, int timeout,
            boolean followRedirects, RequestState state) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.timeout = timeout;
        this.followRedirects = followRedirects;
        this.state = state;
    }
}
