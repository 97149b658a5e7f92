// Stand-in for the Play services internal AbstractSafeParcelable, only the members the decompiled islands call.
package com;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
