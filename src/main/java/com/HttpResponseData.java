/*
 * Immutable holder for an HTTP response's status code and headers, plus an optional body stream
 * with its length.
 */
package com;

import java.io.InputStream;
import java.util.List;

public final class HttpResponseData {

    public final int statusCode;
    public final List<HeaderEntry> headers;

    public final int contentLength;
    public final InputStream stream;

    public HttpResponseData(int statusCode, List<HeaderEntry> headers) {
        this.statusCode = statusCode;
        this.headers = headers;
        
        // A response built from headers only has -1 as its unknown length and no stream.
        this.contentLength = -1;
        this.stream = null;
    }

    public HttpResponseData(int statusCode, List<HeaderEntry> headers, int contentLength, InputStream stream) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.stream = stream;
    }
}
