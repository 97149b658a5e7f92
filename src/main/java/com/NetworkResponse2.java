package com;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class NetworkResponse2<T> {

    /**
     * Callback interface for delivering parsed responses.
     */
    public interface ResponseListener<T> {
        /**
         * Called when a response is received.
         */
        public void onResponse(T response);
    }

    /**
     * Callback interface for delivering error responses.
     */
    public interface ErrorListener {
        /**
         * Called when an error response is received.
         */
        public void onErrorResponse(VolleyError error);
    }

    /**
     * Parsed response, or null in the case of error.
     */
    public final T result;

    /**
     * Cache metadata for this response, or null in the case of error.
     */
    public final Cache.CacheEntry cacheEntry;

    /**
     * Detailed error information, or null for a successful response.
     */
    public final VolleyError error;

    /**
     * Defaults to false, and neither constructor sets it.
     */
    public boolean intermediate = false;

    /**
     * Success form: error is always null here.
     */
    public NetworkResponse2(T result, Cache.CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * Failure form: result and cacheEntry are always null here.
     */
    public NetworkResponse2(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
