// Stand-in for the Google Mobile Ads SDK class AdRequest: an empty request, carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code the stand-in reports for every load: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
