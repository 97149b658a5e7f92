// Stand-in for the Google Maps SDK class MarkerOptions under the name PlaceNameActivity uses.
package com;

public class MarkerSpec extends MarkerOptions {
}
