// Stand-in for the Play services internal GoogleApiClient under its own name (the PlacesClient stand-in), only the members the decompiled islands call.
package com;

public class GoogleApiClient extends PlacesClient {
    GoogleApiClient(Builder builder) {
        super(builder);
    }
}
