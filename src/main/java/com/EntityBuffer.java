/*
 * Reads typed values from one row of a DataHolder, using the row and window indexes inherited from
 * DataHolderRow. Each getter returns null or the caller's default when the column is unknown or
 * null in this row. Otherwise it reads the cell from the window at windowIndex. The byte reader is
 * the base for both Parcelable readers, which unmarshall the bytes through AppUtils.
 */
package com;

import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.places.zzdq;
import com.google.android.gms.internal.places.zzkt;

import java.util.ArrayList;
import java.util.List;

public class EntityBuffer extends DataHolderRow {



    public EntityBuffer(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    public final <E extends ParcelableEntity> E getParcelable(String key, Parcelable.Creator<E> creator) {
        byte[] value = getBytes(key);
        return value == null ? null : AppUtils.unmarshall(value, creator);
    }

    /**
     * Checks that the column exists and is non-null before reading, so a missing column yields
     * null rather than a read on an unknown name.
     */
    public final byte[] getBytes(String key) {
        String column = key;
        if (!this.dataHolder.d.containsKey(column) || isColumnNull(column)) {
            return null;
        }
        DataHolder holder = this.dataHolder;
        int row = this.rowIndex;
        int window = this.windowIndex;
        holder.j(column, row);
        return holder.e[window].getBlob(row, holder.d.getInt(column));
    }

    /**
     * Uses the same lookup as getBytes, but a missing or null cell returns the caller's default f.
     */
    public final float getFloat2(String str, float f) {
        String column = str;
        float f2 = f;
        if (!this.dataHolder.d.containsKey(column) || isColumnNull(column)) {
            return f2;
        }
        DataHolder holder = this.dataHolder;
        int row = this.rowIndex;
        int window = this.windowIndex;
        holder.j(column, row);
        return holder.e[window].getFloat(row, holder.d.getInt(column));
    }

    public final String getString2(String str, String str2) {
        String column = str;
        String value = str2;
        if (!this.dataHolder.d.containsKey(column) || isColumnNull(column)) {
            return value;
        }
        DataHolder holder = this.dataHolder;
        int row = this.rowIndex;
        int window = this.windowIndex;
        holder.j(column, row);
        return holder.e[window].getString(row, holder.d.getInt(column));
    }

    /**
     * Returns the given list itself when the bytes are absent, hold no item array or fail to
     * parse. Otherwise returns a new ArrayList with one unmarshalled entity per inner byte array,
     * in order.
     */
    public final <E extends ParcelableEntity> List<E> getParcelableList(String key, Parcelable.Creator<E> creator, List<E> list) {
        List<E> list2 = list;
        byte[] value = getBytes(key);
        if (value == null) {
            return list2;
        }
        try {
            zzdq zzb = zzdq.zzb(value);
            if (zzb.zzhy == null) {
                return list2;
            }
            ArrayList arrayList = new ArrayList(zzb.zzhy.length);
            byte[][] bArr = zzb.zzhy;
            int length = bArr.length;
            int i = 0;
            while (i < length) {
                arrayList.add(AppUtils.unmarshall(bArr[i], creator));
                i++;
            }
            return arrayList;
        } catch (zzkt e) {
            return list2;
        }
    }
}
