// Stand-in for the Play services internal GoogleApiClient as the location API reads it (the PlacesClient stand-in), only the members the decompiled islands call.
package com;

public class ApiClient extends PlacesClient {
    ApiClient(Builder builder) {
        super(builder);
    }

    /** No service client is ever built here, so there is none to return. */
    public <C> C getClient(ServiceApi.ClientKey<C> key) {
        return null;
    }
}
