package com;

/**
 * A buffer-in, buffer-out codec. E lets each implementation declare its own checked exception.
 */
public interface BufferCodec<I, O, E extends Exception> {
    /**
     * Returns the next input buffer.
     */
    I dequeueInput() throws E;

    /**
     * Queues the input buffer for later processing.
     */
    void queueInput(I inputBuffer) throws E;

    /**
     * Returns the next output buffer.
     */
    O dequeueOutput() throws E;

    /**
     * Flushes any pending buffers.
     */
    void flush();

    /**
     * Releases the instance.
     */
    void release();
}
