// Stand-in for the Play services internal TransformedResult, only the members the decompiled islands call.
package com;

import com.google.android.gms.common.api.Status;

public class TransformerState {
    public TransformerState b;
    public TransformResult c;
    public final Object d = new Object();
    public Status status;

    public void c(Status status) {
        this.status = status;
    }

    public void d() {
    }
}
