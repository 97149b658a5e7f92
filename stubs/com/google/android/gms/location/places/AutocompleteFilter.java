// Stand-in for the Places SDK class AutocompleteFilter, only the members the decompiled islands call.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
