/*
 * Runs a network request with cache headers and returns the response data, or throws.
 */
package com;

import java.io.IOException;
import java.util.Map;

public abstract class NetworkExecutor {
    public abstract HttpResponseData execute(NetworkRequest<?> request, Map<String, String> cacheHeaders) throws IOException, NetworkException;
}
