/*
 * Describes a binary record as an ordered array of Section fields. It reads the record from a
 * DataSource2 or a byte stream field by field and writes it back as the fields' bytes in order.
 * Lookups go by field name, so subclasses only fill the sections array with names and widths, and
 * callers get or set values by name. The readers fill the passed list in place and return it,
 * which lets callers cast the result back to the subclass they passed in.
 */
package com.a.a;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import unnamed.StringDecryptor;

public class SectionList implements Sized {
   public static final int CHAR_WIDTH = 1;
   public static final int BYTE_WIDTH = 1;
   public static final int WORD_WIDTH = 2;
   public static final int SHORT_WIDTH = 2;
   public static final int DWORD_WIDTH = 4;
   public static final int INT_WIDTH = 4;
   public static final int LONG_WIDTH = 4;
   /**
    * Order matters: it is both the byte order when reading and the order toBytes writes.
    */
   protected Section[] sections;

   public SectionList() {
      this(new Section[0]);
   }

   public SectionList(Section[] sections) {
      this.sections = sections;
   }

   /**
    * Private, so a subclass that declares its own computeSize does not change what size returns.
    */
   private int computeSize() {
      // Total byte width of the record, e.g. widths 2, 2, 2 give 6.
      int total = 0;

      for(int i = 0; i < this.sections.length; ++i) {
         total += this.sections[i].size;
      }

      return total;
   }

   public int size() {
      return this.computeSize();
   }

   public boolean hasSection(String name) {
      for(int i = 0; i < this.sections.length; ++i) {
         if(this.sections[i].name.equals(name)) {
            return true;
         }
      }

      return false;
   }

   public Section getSection(String name) throws FormatRuntimeException {
      // Linear scan; if names repeat, the first match wins.
      for(int i = 0; i < this.sections.length; ++i) {
         Section section;
         if((section = this.sections[i]).name.equals(name)) {
            return section;
         }
      }

      // A missing name throws rather than returning null.
      throw new FormatRuntimeException(StringDecryptor.decryptXorString("") + name);
   }

   public long getValue(String name) {
      return this.getSection(name).longValue();
   }

   public byte[] toBytes() throws IOException {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();

      for(int i = 0; i < this.sections.length; ++i) {
         Section section = this.sections[i];
         stream.write(section.getData());
      }

      return stream.toByteArray();
   }

   public static void copyData(SectionList source, SectionList target, String name) {
      Section section = source.getSection(name);
      // Hands the source's array itself to the target, so both fields share it afterwards; setData
      // throws if the two widths differ.
      target.getSection(name).setData(section.getData());
   }

   public static void copyValue(SectionList source, SectionList target, String name) {
      Section section = source.getSection(name);
      // Goes through the numeric value, so the widths may differ, and a narrower target drops the
      // high bytes.
      target.getSection(name).setValue(section.longValue());
   }

   public static SectionList readFromBytes(byte[] bytes, SectionList list) throws IOException {
      return readFromStream(new ByteArrayInputStream(bytes), list);
   }

   public static SectionList readFromStream(ByteArrayInputStream stream, SectionList list) throws IOException {
      Section[] sections = list.sections;

      for(int i = 0; i < sections.length; ++i) {
         Section section = sections[i];
         byte[] buffer = new byte[section.size];
         // A single read call; a ByteArrayInputStream returns fewer bytes only when it runs out.
         int read = stream.read(buffer);
         // Data is stored before the length check. A short read therefore leaves this field
         // zero-padded when the exception is thrown, and earlier fields keep their new values.
         section.setData(buffer);
         if(section.size != read) {
            throw new IOException(StringDecryptor.decryptXorString(""));
         }
      }

      return list;
   }

   public static SectionList readFrom(DataSource2 source, SectionList list) throws IOException {
      Section[] sections = list.sections;

      for(int i = 0; i < sections.length; ++i) {
         Section section = sections[i];
         byte[] buffer = new byte[section.size];
         // A short read, including -1 at the end, fails at once with no retry; the fields before
         // it are already filled.
         if(source.read(buffer) != section.size) {
            throw new EOFException();
         }
         section.setData(buffer);
      }

      return list;
   }

   // Reads bytes until a NUL byte or end of input.
   public static String readCString(DataSource2 source) throws IOException {
      StringBuffer buffer = new StringBuffer();

      int value;
      // Stops at a NUL byte or at -1 for the end; the terminator is consumed but not added. Each
      // byte becomes one char from 1 to 255.
      for(value = source.readByte(); value > 0; value = source.readByte()) {
         buffer.append((char)value);
      }

      return buffer.toString();
   }

   public static long readUnsigned(DataSource2 source, int count) throws IOException {
      byte[] buffer = new byte[count];
      if(source.read(buffer) != count) {
         throw new IOException(StringDecryptor.decryptXorString(""));
      } else {
         // Decoded little-endian, as in Section.bytesToLong.
         return Section.bytesToLong(buffer, count);
      }
   }

   public String toString() {
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < this.sections.length; ++i) {
         Section section = this.sections[i];
         // One entry per field: its name, a separator and its numeric value.
         buffer.append(section.name + StringDecryptor.decryptXorString("") + section.longValue());
         buffer.append(StringDecryptor.decryptXorString(""));
      }

      return buffer.toString();
   }
}
