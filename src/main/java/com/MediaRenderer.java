/*
 * Declares a renderer that also receives MessageBus messages. It is enabled with formats, a sample
 * stream and position offsets, and rendered at a position with elapsed real time. It can start,
 * stop, replace its stream and reset its position, report its state, readiness and end, and be
 * disabled and reset.
 */
package com;

import java.io.IOException;

public interface MediaRenderer extends MessageBus.Receiver {
    void disable();

    void enable(RendererConfig config, Message2[] formats, MediaStream sampleStream, long positionUs, boolean joining, long offsetUs) throws RendererException;

    CapabilityInfo getCapabilities();

    PlaybackClock getMediaClock();

    int getState();

    MediaStream getStream();

    int getTrackType();

    boolean hasReadStreamToEnd();

    boolean isCurrentStreamFinal();

    boolean isEnded();

    boolean isReady();

    void maybeThrowStreamError() throws IOException;

    void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

    void replaceStream(Message2[] formats, MediaStream sampleStream, long offsetUs) throws RendererException;

    void reset();

    void resetPosition(long positionUs) throws RendererException;

    void setIndex(int index);

    void start() throws RendererException;

    void stop() throws RendererException;
}
