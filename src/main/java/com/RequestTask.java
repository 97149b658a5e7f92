/*
 * Runnable that prepares the service core and looks up the record for the request's id. When the
 * request details hold a value, it passes both to processRequestWithValue, otherwise to
 * processRequest. With no record it does nothing.
 */
package com;

import java.util.Objects;

public final class RequestTask implements Runnable {
    public final ServiceContext pipeline;
    public final EventRequest request;

    public RequestTask(ServiceContext context, EventRequest request) {
        this.pipeline = context;
        this.request = request;
    }

    public final void run() {
        pipeline.core.prepare();
        // The details value is read once, before the lookup, to pick the branch.
        if (request.details.getValue() != null) {
            ServiceCore core = pipeline.core;
            EventRequest request = this.request;
            Objects.requireNonNull(core);
            String id = request.id;
            // A null id throws with the message "null reference".
            Objects.requireNonNull(id, "null reference");
            Record record = core.getRecord(id);
            if (record != null) {
                core.processRequestWithValue(request, record);
                return;
            }
            return;
        }
        ServiceCore core = pipeline.core;
        EventRequest request = this.request;
        Objects.requireNonNull(core);
        String id = request.id;
        Objects.requireNonNull(id, "null reference");
        Record record = core.getRecord(id);
        if (record != null) {
            core.processRequest(request, record);
        }
    }
}
