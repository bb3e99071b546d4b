/*
 * Holds one named, fixed-width field of raw bytes and converts it to and from little-endian
 * numbers or NUL-terminated text. The width is fixed at construction, and setData refuses arrays
 * of any other length. A SectionList built from these therefore keeps a fixed total byte size.
 */
package com.a.a;

import unnamed.StringDecryptor;

public final class Section implements Sized {
   public static final int KIND_NONE = 0;
   public static final int KIND_BYTE = 1;
   public static final int KIND_WORD = 2;
   public static final int KIND_TRIPLE = 3;
   public final String name;
   public final int size;
   public final int flags;
   /**
    * The array is stored and handed out by reference, so a change made through getData or through
    * a shared array shows up here.
    */
   private byte[] data;

   public int size() {
      return this.size;
   }

   public int intValue() {
      // Keeps only the low 32 bits of the decoded value.
      return (int)this.longValue();
   }

   public long longValue() {
      return bytesToLong(this.data, this.size);
   }

   // Text up to the first NUL byte, or the whole data if none.
   public String getString() {
      // Decodes with the platform default charset.
      String text = new String(this.data);
      int end;
      return (end = text.indexOf(0)) == -1?text:text.substring(0, end);
   }

   public byte[] getData() {
      return this.data;
   }

   /**
    * The width is taken from the array, which is kept rather than copied.
    */
   public Section(String name, byte[] data, int flags) {
      this.name = name;
      this.size = data.length;
      this.flags = flags;
      this.data = data;
   }

   public Section(String name, int size) {
      this(name, size, 0);
   }

   public Section(String name, int size, int flags) {
      this.name = name;
      this.size = size;
      this.flags = flags;
      // New sections start as all-zero bytes of the given width.
      this.data = new byte[size];
   }

   public void setData(byte[] newData) {
      if(newData.length != this.size) {
         throw new IllegalArgumentException(StringDecryptor.decryptXorString(""));
      } else {
         this.data = newData;
      }
   }

   public void setValue(long value) {
      // Values wider than the field lose their high bytes: 0x12345 written into 2 bytes gives
      // {0x45, 0x23}, which reads back as 0x2345.
      this.setData(longToBytes(value, this.size));
   }

   public void setValue(int value) {
      this.setData(longToBytes((long)value, this.size));
   }

   // Little-endian decoding of the first count bytes.
   public static long bytesToLong(byte[] bytes, int count) {
      long result = 0L;

      for(int i = 0; i < count; ++i) {
         // Example: {0x34, 0x12} with count 2 gives 0x1234.
         result |= ((long)bytes[i] & 255L) << i * 8;
      }

      return result;
   }

   // Little-endian encoding into count bytes.
   public static byte[] longToBytes(long value, int count) {
      byte[] bytes = new byte[count];

      for(int i = 0; i < count; ++i) {
         bytes[i] = (byte)((int)(value >>> i * 8 & 255L));
      }

      return bytes;
   }
}
