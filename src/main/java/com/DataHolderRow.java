/*
 * Points at one row of a DataHolder and caches the window that row lies in. setPosition validates
 * the row and recomputes the window, and isColumnNull relies on that cached pair. Equality needs
 * the same row, the same window and the same DataHolder instance.
 */
package com;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataHolder;

import java.util.Arrays;
import java.util.Objects;

/**
 * Wrapper for row data that removes the need for to pass in indices everywhere.
 */
public abstract class DataHolderRow {
    @NonNull
    public final DataHolder dataHolder;

    /**
     * rowIndex and windowIndex are public and mutable; changing rowIndex other than through
     * setPosition leaves windowIndex stale.
     */
    public int rowIndex;

    public int windowIndex;

    public DataHolderRow(@NonNull DataHolder dataHolder, int rowIndex) {
        Objects.requireNonNull(dataHolder, "null reference");
        this.dataHolder = dataHolder;
        // The constructor runs the same range check as later moves, so a bad initial row fails
        // here.
        setPosition(rowIndex);
    }

    public boolean isColumnNull(@NonNull String columnName) {
        DataHolder holder = this.dataHolder;
        int row = this.rowIndex;
        int window = this.windowIndex;
        // The lookup runs for its checks on this column and row before the null test reads the
        // cell.
        holder.j(columnName, row);
        return holder.e[window].isNull(row, holder.d.getInt(columnName));
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof DataHolderRow) {
            DataHolderRow other = (DataHolderRow) obj;
            // The holders are compared by reference, so two rows at the same position in equal but
            // distinct holders are not equal.
            return AppUtils.objectsEqual(Integer.valueOf(other.rowIndex), Integer.valueOf(this.rowIndex)) && AppUtils.objectsEqual(Integer.valueOf(other.windowIndex), Integer.valueOf(this.windowIndex)) && other.dataHolder == this.dataHolder;
        }
        return false;
    }

    public final void setPosition(int rowIndex) {
        // The row must be at least 0 and below dataHolder.i; otherwise checkStateFlag rejects it
        // before any field changes.
        AppUtils.checkStateFlag(rowIndex >= 0 && rowIndex < this.dataHolder.i);
        this.rowIndex = rowIndex;
        // windowIndex is derived from the row on every move, which keeps the two fields in step.
        this.windowIndex = this.dataHolder.d(this.rowIndex);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.rowIndex), Integer.valueOf(this.windowIndex), this.dataHolder});
    }
}
