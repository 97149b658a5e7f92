/*
 * Tells a generic array pool how to handle byte arrays: one byte per element, size measured as
 * array length, and a fixed tag.
 */
package com;

public final class ByteArrayPool2 implements ArrayPool<byte[]> {
  @Override public int getStride() {
    return 1;
  }

  @Override public byte[] newArray(int length) {
    return new byte[length];
  }

  @Override public int sizeOf(byte[] value) {
    return value.length;
  }

  @Override public String getTag() {
    return "ByteArrayPool";
  }
}
