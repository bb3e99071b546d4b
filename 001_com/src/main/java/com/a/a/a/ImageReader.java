/*
 * Reads an indexed container from a DataSource2 and converts it to an ImageLayout. parseSections
 * reads an IndexHeader and then that many PeHeader entries back to back. It then seeks to each
 * entry's recorded offset and loads the entry's bytes into a SectionData. buildLayout turns that
 * result into a CountHeader plus one DosHeader per entry with consecutive ids, and readLayout
 * reads such a layout back. All reads share the source's position, so each step starts where the
 * previous one stopped unless it seeks.
 */
package com.a.a.a;

import com.a.a.DataSource2;
import com.a.a.FileSource;
import com.a.a.SectionList;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import unnamed.StringDecryptor;

public final class ImageReader {
   public static void main(String[] args) {
      try {
         // The parsed result is discarded and any IOException is printed; a missing args[0] throws
         // ArrayIndexOutOfBoundsException.
         readFile(new File(args[0]));
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public static ImageSections readFile(File file) throws IOException {
      RandomAccessFile raf = new RandomAccessFile(file, StringDecryptor.decryptXorString(""));
      FileSource source = new FileSource(raf);

      ImageSections result;
      try {
         result = parseSections(source);
      } finally {
         raf.close();
      }

      return result;
   }

   public static ImageLayout readLayout(DataSource2 source) throws IOException {
      // Reads from the source's current position; the header's count decides how many DosHeaders
      // follow.
      CountHeader header = (CountHeader)SectionList.readFrom(source, new CountHeader());
      ImageLayout layout = new ImageLayout(header);

      // computeSize is evaluated again on each pass, but the header does not change inside the
      // loop.
      for(int i = 0; i < header.computeSize(); ++i) {
         DosHeader sectionHeader = (DosHeader)SectionList.readFrom(source, new DosHeader());
         layout.addSection(new DosSection(sectionHeader));
      }

      return layout;
   }

   public static ImageLayout buildLayout(ImageSections sections, int firstId) {
      CountHeader header = new CountHeader();
      // Three fields are copied by value from the index header into the new count header.
      header.getSection(StringDecryptor.decryptXorString("")).setValue(sections.getIndexHeader().getSection(StringDecryptor.decryptXorString("")).longValue());
      header.getSection(StringDecryptor.decryptXorString("")).setValue(sections.getIndexHeader().getSection(StringDecryptor.decryptXorString("")).longValue());
      header.getSection(StringDecryptor.decryptXorString("")).setValue(sections.getIndexHeader().getSection(StringDecryptor.decryptXorString("")).longValue());
      ImageLayout layout = new ImageLayout(header);

      for(int i = 0; i < sections.size(); ++i) {
         // Ids count up from firstId: firstId 5 with three entries gives 5, 6 and 7.
         layout.addSection(writeSection(sections.getEntry(i), firstId + i));
      }

      return layout;
   }

   private static DosSection writeSection(SectionData entry, int id) {
      DosHeader header = new DosHeader();
      // Seven copyData calls move fields across; copyData shares the arrays and needs each field
      // to have the same width in both record types.
      SectionList.copyData(entry.getHeader(), header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(entry.getHeader(), header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(entry.getHeader(), header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(entry.getHeader(), header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(entry.getHeader(), header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(entry.getHeader(), header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(entry.getHeader(), header, StringDecryptor.decryptXorString(""));
      // This is set after the copies, so the id overrides any value copied into that field.
      header.getSection(StringDecryptor.decryptXorString("")).setValue(id);
      return new DosSection(header);
   }

   public static ImageSections parseSections(DataSource2 source) throws IOException {
      IndexHeader header = (IndexHeader)SectionList.readFrom(source, new IndexHeader());
      // One header field must be 0, or an IOException is thrown; another must be 1, or an
      // IllegalArgumentException is thrown.
      if(header.getSection(StringDecryptor.decryptXorString("")).longValue() != 0L) {
         throw new IOException(StringDecryptor.decryptXorString(""));
      } else if(header.getSection(StringDecryptor.decryptXorString("")).longValue() != 1L) {
         throw new IllegalArgumentException(StringDecryptor.decryptXorString(""));
      } else {
         ImageSections sections = new ImageSections(header);

         int i;
         // The first pass reads every entry header consecutively, right after the index header.
         // Data stays null until the second pass, and this pass must finish before any seek moves
         // the position.
         for(i = 0; i < header.computeSize(); ++i) {
            PeHeader entryHeader = (PeHeader)SectionList.readFrom(source, new PeHeader());
            sections.addEntry(new SectionData(entryHeader, (byte[])null));
         }

         // Second pass: load each entry's data from its recorded offset.
         for(i = 0; i < header.computeSize(); ++i) {
            SectionData entry = sections.getEntry(i);
            // Seeks to the offset stored in the entry header; a ByteArraySource rejects values
            // above the int maximum.
            source.seek(entry.getHeader().getSection(StringDecryptor.decryptXorString("")).longValue());
            long length = entry.getHeader().getSection(StringDecryptor.decryptXorString("")).longValue();
            // Refuses lengths that do not fit an array or that exceed what is left. Math.max keeps
            // the remainder at 0 when the position is past the end. Example: length 100, a
            // 1000-byte source and position 950 leave 50 bytes, so this throws.
            if(length > 2147483647L || length > Math.max(0L, source.length() - source.position())) {
               throw new IOException(StringDecryptor.decryptXorString(""));
            }

            byte[] buffer = new byte[(int)length];
            // A short read also fails, e.g. a FileSource read that returns fewer bytes.
            if(source.read(buffer) != buffer.length) {
               throw new IOException(StringDecryptor.decryptXorString(""));
            }

            sections.getEntry(i).setData(buffer);
         }

         return sections;
      }
   }

   /**
    * Works in the reverse direction of writeSection: copies seven fields from a DosHeader into a
    * new PeHeader and pairs it with the given data, which is kept as passed.
    */
   public static SectionData copyHeader(DosHeader source, byte[] data) {
      PeHeader header = new PeHeader();
      SectionList.copyData(source, header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(source, header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(source, header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(source, header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(source, header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(source, header, StringDecryptor.decryptXorString(""));
      SectionList.copyData(source, header, StringDecryptor.decryptXorString(""));
      return new SectionData(header, data);
   }
}
