// Stand-in for the Play services internal measurement service core, only the members the decompiled islands call.
package com;

public class ServiceCore {
    public void prepare() {
    }

    /** No app is registered here, so there is no record. */
    public Record getRecord(String id) {
        return null;
    }

    public void processRequest(EventRequest request, Record record) {
    }

    public void processRequestWithValue(EventRequest request, Record record) {
    }
}
