// Stand-in for the Google Mobile Ads SDK class ResponseInfo: no mediation adapter is ever used.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
