// Stand-in for the Play services class DataHolder (d column indexes, e windows, i row count), only the members the decompiled islands call.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;

public class DataHolder {
    public final Bundle d = new Bundle();
    public CursorWindow[] e = new CursorWindow[0];
    public int i;

    /** Window index holding the row; one window holds every row here. */
    public int d(int row) {
        return 0;
    }

    /** Column and row check. */
    public void j(String column, int row) {
        if (!d.containsKey(column) || row < 0 || row >= i) {
            throw new IllegalArgumentException("No column " + column + " or row " + row);
        }
    }
}
