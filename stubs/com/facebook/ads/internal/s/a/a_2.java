// Stand-in for the Facebook Audience Network internal ad request builder (names as the code spells
// them): keeps the placement id; nothing is ever requested.
package com.facebook.ads.internal.s.a;

public class a_2 {
    public String placementId;

    /** Sets the placement id and returns this builder. */
    public a_2 a(String placementId) {
        this.placementId = placementId;
        return this;
    }
}
