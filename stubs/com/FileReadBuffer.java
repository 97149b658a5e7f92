// Stand-in for the VTM class ReadBuffer: reads blocks of a map file and decodes big-endian values.
package com;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class FileReadBuffer {
    private final RandomAccessFile inputFile;
    private byte[] data = new byte[0];
    private int position;

    public FileReadBuffer(RandomAccessFile inputFile) {
        this.inputFile = inputFile;
    }

    /** Reads the next length bytes of the file; false if the file ends first. */
    public boolean readFromFile(int length) throws IOException {
        if (data.length < length) {
            data = new byte[length];
        }
        position = 0;
        try {
            inputFile.readFully(data, 0, length);
        } catch (EOFException e) {
            return false;
        }
        return true;
    }

    public int readInt() {
        int value = ((data[position] & 0xff) << 24) | ((data[position + 1] & 0xff) << 16)
                | ((data[position + 2] & 0xff) << 8) | (data[position + 3] & 0xff);
        position += 4;
        return value;
    }

    public long readLong() {
        long high = readInt() & 0xffffffffL;
        long low = readInt() & 0xffffffffL;
        return (high << 32) | low;
    }

    public String readString(int length) {
        String value = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }

    // Members the decompiled map file reader island uses.
    public byte readByte() {
        return data[position++];
    }

    /** Unsigned variable-length int: seven bits per byte, low bits first, high bit set = more. */
    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = data[position++];
            value |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /** A string written as its byte length (variable-length int) and its UTF-8 bytes. */
    public String readUTF8() {
        int length = readVarInt();
        if (length < 0 || position + length > data.length) {
            return null;
        }
        return readString(length);
    }
}
