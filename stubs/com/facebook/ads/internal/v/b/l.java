// Stand-in for an Audience Network internal (names as the code spells them), only the members the decompiled islands call; shows no ad.
package com.facebook.ads.internal.v.b;

public class l extends Exception {
    public l(String message) {
        super(message);
    }

    public l(String message, Throwable cause) {
        super(message, cause);
    }
}
