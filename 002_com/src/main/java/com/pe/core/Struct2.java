/*
 * Models a record as an ordered array of Field2, whose serialized form is the fields' bytes placed
 * end to end, so field order fixes the layout. Subclasses fill the array in their constructors.
 * load then reads each field's size bytes in turn, and toBytes writes them back in the same order.
 * Fields are found by name with a linear scan, and the static copy helpers move data between two
 * records that share a field name.
 */
package com.pe.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import unnamed.StringDecryptor;

public class Struct2 implements Sized {
  /**
   * Subclasses assign this in their constructors; its order defines the byte layout.
   */
  protected Field2[] fields;

  public long getValue(String name) {
    return getField(name).getValue();
  }

  public Struct2() {
    this(new Field2[0]);
  }

  public Struct2(Field2[] fields) {
    this.fields = fields;
  }

  public int size() {
    return totalSize();
  }

  /**
   * Because setData stores the array it is given, both fields end up sharing one byte array. The
   * two widths must match, or setData throws IllegalArgumentException.
   */
  public static void copyField(Struct2 from, Struct2 to, String name) {
    final Field2 from_field = from.getField(name);
    final Field2 to_field = to.getField(name);

    to_field.setData(from_field.getData());
  }

  private int totalSize() {
    int size = 0;

    for (int i = 0; i < fields.length; i++) {
      size += fields[i].size;
    }

    return size;
  }

  /**
   * Reads until a zero byte or end of input; the zero terminator is consumed. Each byte maps
   * directly to the char with the same code.
   */
  public static String readString(SeekableSource from) throws IOException {
    final StringBuffer buf = new StringBuffer();
    int c;

    while ((c = from.readByte()) > 0) {
      buf.append((char) c);
    }

    return buf.toString();
  }

  /**
   * Copies the decoded number rather than the bytes, so the widths may differ. For example,
   * 0x00012345 from a 4-byte field becomes 0x2345 in a 2-byte field.
   */
  public static void copyValue(Struct2 from, Struct2 to, String name) {
    final Field2 from_field = from.getField(name);
    final Field2 to_field = to.getField(name);

    to_field.setValue(from_field.getValue());
  }

  public byte[] toBytes() throws IOException {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();

    for (int i = 0; i < fields.length; i++) {
      stream.write(fields[i].getData());
    }

    return stream.toByteArray();
  }

  /**
   * Reads exactly size bytes at the current position and decodes them little-endian; a short read
   * throws IOException.
   */
  public static long readValue(SeekableSource from, int size)
      throws IOException {
    final byte[] data = new byte[size];

    if (from.read(data) != size) {
      throw new IOException(StringDecryptor.decrypt(""));
    }

    return Field2.bytesToLong(data, size);
  }

  /**
   * Fills the given record in place and returns the same object, so callers can cast it back to
   * its subclass. A short read throws EOFException, leaving earlier fields already updated.
   */
  public static Struct2 load(SeekableSource from, Struct2 struct)
      throws IOException {
    final Field2[] fields = struct.fields;

    for (int i = 0; i < fields.length; i++) {
      final Field2 field = fields[i];
      final byte[] buf = new byte[field.size];

      if (from.read(buf) != field.size) {
        throw new EOFException();
      }
      field.setData(buf);
    }

    return struct;
  }

  public static Struct2 load(byte[] data, Struct2 struct)
      throws IOException {
    return load(new ByteArrayInputStream(data), struct);
  }

  /**
   * Unlike the SeekableSource overload, this stores the buffer into the field before checking how
   * many bytes were read. A short read therefore leaves that field holding a partly zero buffer
   * when the IOException is thrown.
   */
  public static Struct2 load(ByteArrayInputStream from, Struct2 struct)
      throws IOException {
    final Field2[] fields = struct.fields;

    for (int i = 0; i < fields.length; i++) {
      final Field2 field = fields[i];
      final byte[] buf = new byte[field.size];
      final int bytes_read = from.read(buf);

      field.setData(buf);

      if (field.size != bytes_read) {
        throw new IOException(StringDecryptor.decrypt(""));
      }
    }

    return struct;
  }

  /**
   * The first field with a matching name wins, so a later duplicate name can never be reached.
   */
  public Field2 getField(String name) throws MissingFieldException {
    for (int i = 0; i < fields.length; i++) {
      final Field2 field = fields[i];

      if (field.name.equals(name)) {
        return field;
      }
    }

    throw new MissingFieldException(StringDecryptor.decrypt("") + name);
  }

  public String toString() {
    final StringBuffer s = new StringBuffer();

    for (int i = 0; i < fields.length; i++) {
      final Field2 field = fields[i];

      // Shows each field's decoded little-endian value, not its raw bytes.
      s.append(field.name + StringDecryptor.decrypt("") + field.getValue());
      s.append(StringDecryptor.decrypt(""));
    }

    return s.toString();
  }

  public boolean hasField(String field) {
    for (int i = 0; i < fields.length; i++) {
      if (fields[i].name.equals(field)) {
        return true;
      }
    }

    return false;
  }

  public static final int SIZE_1 = 1;
  public static final int SIZE_2 = 2;
  public static final int SIZE_4 = 4;
  public static final int SIZE_1_ALT = SIZE_1;
  public static final int SIZE_2_ALT = SIZE_2;
  public static final int SIZE_4_ALT = SIZE_4;
  public static final int SIZE_4_ALT2 = SIZE_4;
}
