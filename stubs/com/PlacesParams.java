// Stand-in for the Play services internal PlacesParams, only the members the decompiled islands call.
package com;

public class PlacesParams {
}
