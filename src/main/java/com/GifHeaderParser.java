/*
 * Parses the header and frame list of GIF data held in buffer into the IndicatorState in header.
 * Both must be set before parsing. parseHeader2 checks the signature, reads the screen fields and
 * an optional color table, then loops over blocks: frame descriptors are stored in tabs, 249
 * blocks prepare the next frame, and other blocks are skipped. The read helpers never throw on
 * short data; they set header.startIndex to 1, which hasError reports, and parsing stops at the
 * next check.
 */
package com;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Objects;

public class GifHeaderParser {
    /**
     * Holds one sub-block; its length byte is at most 255, so 256 bytes always fit.
     */
    public final byte[] block = new byte[256];
    /**
     * Length of the last sub-block read by readBlock; 0 marks the end of a chain.
     */
    public int blockSize = 0;
    public ByteBuffer buffer;
    public IndicatorState header;

    public final boolean hasError() {
        // Any nonzero startIndex counts as an error; the read helpers set it to 1.
        return this.header.startIndex != 0;
    }

    @NonNull
    public IndicatorState parseHeader2() {
        if (this.buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        } else if (hasError()) {
            // Once an error is flagged the parse is not retried, and the same header comes back.
            return this.header;
        } else {
            StringBuilder sb = new StringBuilder();
            // Six bytes are consumed, but only the leading three are checked.
            for (int i = 0; i < 6; i++) {
                sb.append((char) readByte());
            }
            if (!sb.toString().startsWith("GIF")) {
                this.header.startIndex = 1;
            } else {
                this.header.width = readShort();
                this.header.height = readShort();
                int readByte = readByte();
                this.header.animating = ((readByte >> 7) & 1) != 0;
                // Table size from the low three bits is 2 to the power (bits + 1): bits 7 give 256
                // entries and bits 0 give 2.
                this.header.marginStart = (int) Math.pow(2.0d, (double) ((readByte & 7) + 1));
                this.header.marginEnd = readByte();
                IndicatorState gifHeader = this.header;
                // One more byte is consumed and dropped to reach the block stream.
                readByte();
                Objects.requireNonNull(gifHeader);
                if (this.header.animating && !hasError()) {
                    IndicatorState gifHeader2 = this.header;
                    gifHeader2.colors = readColorTable(gifHeader2.marginStart);
                    IndicatorState gifHeader3 = this.header;
                    if (!hasError()) {
                        // The table array always has 256 slots, so any byte index is in range; the
                        // hasError check avoids indexing a null table after a short read.
                        gifHeader3.selectedColor = gifHeader3.colors[gifHeader3.marginEnd];
                    }
                }
            }
            if (!hasError()) {
                boolean endOfData = false;
                // Each pass reads one introducer byte: 44 reads a frame, 59 ends the loop, 33
                // reads a label and dispatches on it, and any other value flags an error.
                while (!endOfData && !hasError() && this.header.endIndex <= Integer.MAX_VALUE) {
                    int readByte2 = readByte();
                    if (readByte2 != 33) {
                        if (readByte2 != 44) {
                            if (readByte2 != 59) {
                                this.header.startIndex = 1;
                            } else {
                                endOfData = true;
                            }
                        } else {
                            // A frame set up by a preceding 249 block is filled in here rather
                            // than replaced.
                            if (this.header.current == null) {
                                this.header.current = new GifFrame();
                            }
                            this.header.current.x = readShort();
                            this.header.current.y = readShort();
                            this.header.current.width = readShort();
                            this.header.current.height = readShort();
                            int readByte3 = readByte();
                            boolean hasLocalColorTable = ((readByte3 >> 7) & 1) != 0;
                            // Bit 0x40 of the packed byte is the interlace flag; the low three
                            // bits size a local table as above.
                            this.header.current.interlace = (readByte3 & 0x40) != 0;
                            if (hasLocalColorTable) {
                                this.header.current.localColorTable = readColorTable((int) Math.pow(2.0d, (double) ((readByte3 & 7) + 1)));
                            } else {
                                this.header.current.localColorTable = null;
                            }
                            this.header.current.bufferFrameStart = this.buffer.position();
                            // One byte before the data sub-blocks is read and dropped, then the
                            // sub-blocks are skipped to reach the next block.
                            readByte();
                            skipSubBlocks();
                            // A frame is counted and stored only if its data could be skipped
                            // without running short.
                            if (!hasError()) {
                                IndicatorState gifHeader4 = this.header;
                                gifHeader4.endIndex++;
                                gifHeader4.tabs.add(gifHeader4.current);
                            }
                        }
                    } else {
                        int readByte4 = readByte();
                        if (readByte4 != 1) {
                            if (readByte4 != 249) {
                                if (readByte4 != 254) {
                                    if (readByte4 != 255) {
                                        skipSubBlocks();
                                    } else {
                                        readBlock();
                                        StringBuilder sb2 = new StringBuilder();
                                        for (int i2 = 0; i2 < 11; i2++) {
                                            sb2.append((char) this.block[i2]);
                                        }
                                        if (sb2.toString().equals("NETSCAPE2.0")) {
                                            // Reads sub-blocks until a zero length or an error
                                            // ends the chain.
                                            do {
                                                readBlock();
                                                byte[] blockData = this.block;
                                                if (blockData[0] == 1) {
                                                    byte b = blockData[1];
                                                    byte b2 = blockData[2];
                                                    Objects.requireNonNull(this.header);
                                                }
                                            } while (this.blockSize > 0 && !hasError());
                                        } else {
                                            skipSubBlocks();
                                        }
                                    }
                                } else {
                                    skipSubBlocks();
                                }
                            } else {
                                this.header.current = new GifFrame();
                                readByte();
                                int readByte5 = readByte();
                                GifFrame gifFrame = this.header.current;
                                // Bits 2 to 4 of the packed byte give dispose, and 0 is stored as
                                // 1; for example, packed 0x09 gives dispose 2 with transparency
                                // on.
                                int i3 = (readByte5 & 28) >> 2;
                                gifFrame.dispose = i3;
                                if (i3 == 0) {
                                    gifFrame.dispose = 1;
                                }
                                gifFrame.transparency = (readByte5 & 1) != 0;
                                int readShort = readShort();
                                // Delays below 2 become 10 and all are scaled by 10, so a read of
                                // 5 gives 50 and a read of 0 gives 100.
                                if (readShort < 2) {
                                    readShort = 10;
                                }
                                gifFrame.delay = readShort * 10;
                                gifFrame.transIndex = readByte();
                                readByte();
                            }
                        } else {
                            skipSubBlocks();
                        }
                    }
                }

                if (this.header.endIndex < 0) {
                    this.header.startIndex = 1;
                }
            }
            return this.header;
        }
    }

    public final int readByte() {
        try {
            // Masked to 0..255 so that bytes above 127 are not negative.
            return (this.buffer.get() & 0xFF);
        } catch (Exception e) {
            // Any read failure, such as an exhausted buffer, yields 0 and flags the error, so
            // callers must check hasError rather than the value.
            this.header.startIndex = 1;
            return 0;
        }
    }

    public final void readBlock() {
        this.blockSize = readByte();
        int i = 0;
        if (this.blockSize > 0) {
            try {
                int i2 = 0;
                // A bulk ByteBuffer.get either copies the whole length or throws
                // BufferUnderflowException, so the loop runs once or jumps to the catch.
                while (i < this.blockSize) {
                    i2 = this.blockSize - i;
                    this.buffer.get(this.block, i, i2);
                    i += i2;
                }
            } catch (Exception e) {
                Log.isLoggable("GifHeaderParser", Log.DEBUG);
                this.header.startIndex = 1;
            }
        }
    }

    @Nullable
    public final int[] readColorTable(int i) {
        int[] colorTable = null;
        // Three bytes per entry are read in one call, so a short buffer fails before any entry is
        // built and null is returned.
        byte[] rgb = new byte[(i * 3)];
        try {
            this.buffer.get(rgb);
            colorTable = new int[256];
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                int r = rgb[i2] & 255;
                int i4 = i2 + 1;
                int i5 = i4 + 1;
                // Packs one entry as opaque ARGB: bytes 0x12, 0x34 and 0x56 give 0xFF123456.
                colorTable[i3] = (r << 16) | -16777216 | ((rgb[i4] & 255) << 8) | (rgb[i5] & 255);
                i2 = i5 + 1;
            }
        } catch (BufferUnderflowException e) {
            Log.isLoggable("GifHeaderParser", Log.DEBUG);
            this.header.startIndex = 1;
        }
        return colorTable;
    }

    public final int readShort() {
        try {
            // Returns the signed value in the buffer's byte order, so 0xFFFF reads as -1.
            return this.buffer.getShort();
        } catch (BufferUnderflowException e) {
            this.header.startIndex = 1;
            return 0;
        }
    }

    public final void skipSubBlocks() {
        int readByte;
        do {
            // Each length byte is followed by that many bytes, which are skipped by moving the
            // position, clamped to the limit. A zero length ends the chain; at the end of data
            // readByte returns 0 and flags an error, which also ends it.
            readByte = readByte();
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).position(Math.min(byteBuffer.position() + readByte, this.buffer.limit()));
        } while (readByte > 0);
    }
}
