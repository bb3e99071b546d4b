/*
 * Holds one named field of fixed width as raw bytes and converts them to and from a little-endian
 * integer. The width is set at construction, and setData rejects arrays of any other length.
 * setValue therefore re-encodes a number into exactly size bytes before storing it. Struct2 keeps
 * these fields in order to form a record.
 */
package com.pe.core;

import unnamed.StringDecryptor;

public final class Field2 implements Sized {
  public final String name;
  public final int size;
  public final int flags;
  private byte[] data;

  public int size() {
    return size;
  }

  public Field2(String name, int size) {
    this(name, size, KIND_0);
  }

  public Field2(String name, int size, int flags) {
    this.name = name;
    this.size = size;
    this.flags = flags;
    this.data = new byte[size];
  }

  /**
   * The width is taken from data.length, and the given array is stored itself rather than copied.
   */
  public Field2(String name, byte[] data, int flags) {
    this.name = name;
    this.size = data.length;
    this.flags = flags;
    this.data = data;
  }

  public int getIntValue() {
    // The cast keeps only the low 32 bits of the decoded value.
    return (int) getValue();
  }

  public long getValue() {
    return bytesToLong(data, size);
  }

  public byte[] getData() {
    return data;
  }

  /**
   * Decodes the bytes with the platform default charset and cuts the text at the first NUL, if
   * there is one.
   */
  public String getName() {
    final String result = new String(data);
    final int sep = result.indexOf(0);

    if (sep == -1) {
      return result;
    }

    return result.substring(0, sep);
  }

  public void setValue(int value) {
    setData(longToBytes(value, size));
  }

  public void setValue(long value) {
    setData(longToBytes(value, size));
  }

  // little-endian decoding of the first size bytes
  public static long bytesToLong(byte[] data, int size) {
    long value = 0;

    for (int i = 0; i < size; i++) {
      // Masking with 0xffL stops sign extension. For example, bytes {0x34, 0x12} with size 2 give
      // 0x1234.
      value |= (data[i] & 0xffL) << (8 * i);
    }

    return value;
  }

  // little-endian encoding into size bytes
  public static byte[] longToBytes(long value, int size) {
    final byte[] bytes = new byte[size];

    for (int i = 0; i < size; i++) {
      // Bits above size bytes are dropped. For example, 0x12345 with size 2 gives {0x45, 0x23}.
      bytes[i] = (byte) ((value >>> (i * 8)) & 0xff);
    }

    return bytes;
  }

  public void setData(byte[] data) {
    if (data.length != size) {
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }
    this.data = data;
  }

  public static final int KIND_0 = 0;
  public static final int KIND_1 = 1;
  public static final int KIND_2 = 2;
  public static final int KIND_3 = 3;
}
