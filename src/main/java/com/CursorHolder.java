/*
 * Holds one Cursor in a mutable field. The provider argument is not stored.
 */
package com;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(CursorProvider provider) {
    }
}
