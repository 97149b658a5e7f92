// Stand-in for a media player library internal, only the members the decompiled islands call.
package com;

public class ByteStore {
    public byte[] data;
    public int limit;

    public ByteStore(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int capacity() {
        return data == null ? 0 : data.length;
    }

    public void reset() {
        limit = 0;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
