// Stand-in for the Play services internal PlacesOptions, only the members the decompiled islands call.
package com;

public class PlacesOptions {
    public PlacesOptions(Builder builder) {
    }

    public static class Builder {
    }
}
