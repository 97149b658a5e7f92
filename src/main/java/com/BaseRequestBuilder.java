/*
 * Turns a builder that is also a RequestParams into a RequestImpl carrying this builder's state
 * object.
 */
package com;

public abstract class BaseRequestBuilder implements Request2.Builder {
    public final RequestState state = new RequestState();
    @Override
    public Request2 build() {

        // Subclasses must also implement RequestParams, or these casts throw ClassCastException.
        return new RequestImpl(((RequestParams)this).url, null, ((RequestParams)this).headers, ((RequestParams)this).body,
                ((RequestParams)this).timeout,false, this.state);
    }
}
