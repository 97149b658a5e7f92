// Stand-in for the Play services internal sign-in response, only the members the decompiled islands call.
package com;

public class ResultItem {
    public final int code;
    public final ParcelableItem item;

    public ResultItem(int code, ParcelableItem item) {
        this.code = code;
        this.item = item;
    }
}
