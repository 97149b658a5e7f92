/*
 * Entity buffer view over the DataHolder row at the given position.
 */
package com;

import com.google.android.gms.common.data.DataHolder;

public final class ProxyBean extends EntityBuffer {
    public ProxyBean(DataHolder dataHolder, int position) {
        super(dataHolder, position);
    }
}
