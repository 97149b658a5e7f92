/*
 * Template for data processors: process runs doProcess only when shouldProcess accepts the data.
 * Subclasses get the handler given at construction.
 */
package com;

public abstract class Processor {

    public final Sink handler;

    public Processor(Sink handler) {
        this.handler = handler;
    }

    public final void process(ByteStore data, long timeUs) throws BaseException {
        if (shouldProcess(data)) {
            doProcess(data, timeUs);
        }
    }

    public abstract void doProcess(ByteStore data, long timeUs) throws BaseException;

    public abstract boolean shouldProcess(ByteStore data) throws BaseException;

    /**
     * Carries only a message.
     */
    public static final class ProcessException extends BaseException {
        public ProcessException(String message) {
            super(message);
        }
    }
}
