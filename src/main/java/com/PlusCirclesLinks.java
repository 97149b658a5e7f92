/*
 * Holds a fixed parsed base URI as a public constant.
 */
package com;

import android.net.Uri;

public final class PlusCirclesLinks {
    public static final Uri PLUS_URL = Uri.parse("https://plus.google.com/");

    static {
        PLUS_URL.buildUpon().appendPath("circles").appendPath("find").build();
    }
}
