/*
 * Pairs an ad identifier with its ad type, both fixed at construction.
 */
package com;

public class AdEvent {

    public final String id;

    public final com.facebook.ads.internal.c.a.c adType;

    public AdEvent(String id, com.facebook.ads.internal.c.a.c adType) {
        this.id = id;
        this.adType = adType;
    }
}
