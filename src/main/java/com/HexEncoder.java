/*
 * A singleton that encodes a byte array as lowercase hex, high nibble first.
 */
package com;

/**
 * Turns bytes into lowercase hexadecimal text, two digits per byte.
 */
public final class HexEncoder {
    public static final HexEncoder INSTANCE = new HexEncoder();

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexEncoder() {
    }

    public String encode(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits of the shift, so byte -1 gives indexes 15 and 15, that
            // is "ff".
            chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
