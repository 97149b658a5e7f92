/*
 * Holds the result of a network request: the body bytes, a not-modified flag, the full header list
 * and a name-to-value header map. The list-based constructor builds the map from the list, then
 * delegates to the main constructor, which stores the list as a read-only view.
 */
package com;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetworkResponse {
    public final boolean notModified;
    public final byte[] data;
    public final Map<String, String> headers;
    public final List<HeaderEntry> allHeaders;
    
    public NetworkResponse(int statusCode, byte[] data, boolean notModified, long requestTimeMs, List<HeaderEntry> allHeaders) {
        this(statusCode, data, headersOf(allHeaders), allHeaders, notModified, requestTimeMs);
    }
    
    /**
     * A null list gives a null map and an empty list an empty map; otherwise names match
     * case-insensitively and a repeated name keeps its last value, so "Set-Cookie: a" then
     * "set-cookie: b" leaves one entry holding b.
     */
    private static Map<String, String> headersOf(List<HeaderEntry> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            return Collections.emptyMap();
        } else {
            Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (HeaderEntry header : headers) {
                map.put(header.name, header.value);
            }
            return map;
        }
    }
    
    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, List<HeaderEntry> allHeaders, boolean notModified, long j) {
        this.data = data;
        this.headers = headers;
        if (allHeaders == null) {
            this.allHeaders = null;
        } else {
            // Read-only view over the caller's list, so later changes to that list still show
            // through.
            this.allHeaders = Collections.unmodifiableList(allHeaders);
        }
        this.notModified = notModified;
    }
}
