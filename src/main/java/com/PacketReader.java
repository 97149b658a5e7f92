/*
 * Reassembles packets from paged input whose header lists segment sizes. A packet is the run of
 * segments up to the first one under 255 bytes, and it may carry over into later pages. payload
 * accumulates bytes until hasPendingPacket marks a complete packet. currentSegment is -1 whenever
 * the next page header must be read.
 */
package com;

import java.io.IOException;
import java.util.Arrays;

public final class PacketReader {
    public final PageHeader table;
    public final ByteStore payload;
    public int readPosition;
    public boolean hasPendingPacket;
    public int currentSegment;

    public PacketReader() {
        currentSegment = -1;
        table = new PageHeader();
        // Initial capacity is 255 segments of 255 bytes.
        payload = new ByteStore(new byte[65025], 0);
    }

    /**
     * Sums segment sizes from position until a size below 255 or the table's end, setting
     * readPosition to the segments consumed: sizes 255, 255, 10 give 520 and 3.
     */
    public int readPacketLength(int position) {
        int length = 0;
        readPosition = 0;
        int segmentSize;
        do {
            int offset = readPosition;
            if (position + offset >= table.segmentCount) {
                return length;
            }
            int[] sizes = table.segmentSizes;
            readPosition = offset + 1;
            segmentSize = sizes[offset + position];
            length += segmentSize;
        } while (segmentSize == 255);
        return length;
    }

    public boolean readPacket(ko input) throws IOException, InterruptedException {
        AppUtils.checkState(input != null);
        if (hasPendingPacket) {
            hasPendingPacket = false;
            payload.reset();
        }
        while (!hasPendingPacket) {
            if (currentSegment < 0) {
                if (!table.readHeader(input, true)) {
                    return false;
                }
                int segment = 0;
                int skip = table.headerSize;
                // A continuation page met with an empty payload starts with the tail of a packet
                // whose start was never read, so those segments and bytes are skipped.
                if ((table.flags & 1) == 1 && payload.limit == 0) {
                    skip += readPacketLength(0);
                    segment = readPosition;
                }
                ((BufferedInput) input).skipBytes(skip);
                currentSegment = segment;
            }
            int packetLength = readPacketLength(currentSegment);
            int nextSegment = currentSegment + readPosition;
            if (packetLength > 0) {
                int capacity = payload.capacity();
                int limit = payload.limit;
                if (capacity < limit + packetLength) {
                    payload.data = Arrays.copyOf(payload.data, limit + packetLength);
                }
                ((BufferedInput) input).readBytes(payload.data, payload.limit, packetLength, false);
                payload.setLimit(payload.limit + packetLength);
                // A final segment of exactly 255 means the packet continues, so the loop keeps
                // reading.
                hasPendingPacket = table.segmentSizes[nextSegment - 1] != 255;
            }
            if (nextSegment == table.segmentCount) {
                nextSegment = -1;
            }
            currentSegment = nextSegment;
        }
        return true;
    }
}
