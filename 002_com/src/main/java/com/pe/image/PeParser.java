/*
 * Reads an image from a seekable source and converts between the image form and a section-list
 * form. parseImage reads the header and checks two of its fields. It then reads one DosHeader per
 * counted section and finally seeks to each section's offset to read its bytes; parseFile wraps a
 * file for it. parseSections reads a SectionTable followed by PeHeader entries, while
 * buildSections and buildSection translate headers between the two forms by copying fields with
 * matching names.
 */
package com.pe.image;

import com.pe.core.FileSource;
import com.pe.core.SeekableSource;
import com.pe.core.Struct2;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import unnamed.StringDecryptor;

public final class PeParser {

  public static Image2 parseImage(SeekableSource source) throws IOException {
    final ImageHeader header = (ImageHeader) Struct2.load(source,
        new ImageHeader());

    // The first field must be 0, or IOException is thrown; the second must be 1, or
    // IllegalArgumentException is thrown.
    if (header.getField(StringDecryptor.decrypt("")).getValue() != 0) {
      throw new IOException(StringDecryptor.decrypt(""));
    }
    if (header.getField(StringDecryptor.decrypt("")).getValue() != 1) {
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }

    final Image2 image = new Image2(header);

    // load dos sections
    for (int i = 0; i < header.totalSize(); i++) {
      final DosHeader hdr = (DosHeader) Struct2.load(source, new DosHeader());

      image.addSection(new ImageSection(hdr, null));
    }

    // load dos section data
    for (int i = 0; i < header.totalSize(); i++) {
      final ImageSection img = image.getSection(i);
      final long off = img.getHeader().getField(StringDecryptor.decrypt("")).getValue();
      final long size = img.getHeader().getField(StringDecryptor.decrypt("")).getValue();
      final long length = source.length();

      // Writing the check as size > length - off avoids overflow in off + size. For example, with
      // length 100, off 90 and size 20, 20 > 10 is rejected. The int limit is needed because the
      // size becomes an array length.
      if ((off < 0) || (size < 0) || (off > length) || (size > length - off)
          || (size > Integer.MAX_VALUE)) {
        throw new IOException(StringDecryptor.decrypt(""));
      }

      source.seek(off);

      final byte[] section_data = new byte[(int) size];

      // A single read call must return the whole section, or an IOException is thrown.
      if (source.read(section_data) != section_data.length) {
        throw new IOException(StringDecryptor.decrypt(""));
      }

      image.getSection(i).setData(section_data);
    }

    return image;
  }

  public static Image2 parseFile(File file) throws IOException {
    final RandomAccessFile raf = new RandomAccessFile(file,
        StringDecryptor.decrypt(""));

    final SeekableSource src = new FileSource(raf);

    // The finally block closes the file whether parsing succeeds or throws.
    try {
      return parseImage(src);
    } finally {
      raf.close();
    }
  }

  /**
   * args[0] must be present. The parsed image is discarded, and only IOException is caught and
   * printed.
   */
  public static void main(String[] args) {
    try {
      parseFile(new File(args[0]));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Seven fields are copied by sharing byte arrays, so their widths must match or copyField
   * throws. One further field receives section_index, truncated to its width.
   */
  private static SectionEntry buildEntry(ImageSection section,
      int section_index) {
    final PeHeader header = new PeHeader();

    Struct2.copyField(section.getHeader(), header, StringDecryptor.decrypt(""));
    Struct2.copyField(section.getHeader(), header, StringDecryptor.decrypt(""));
    Struct2.copyField(section.getHeader(), header, StringDecryptor.decrypt(""));
    Struct2.copyField(section.getHeader(), header, StringDecryptor.decrypt(""));
    Struct2.copyField(section.getHeader(), header, StringDecryptor.decrypt(""));
    Struct2.copyField(section.getHeader(), header, StringDecryptor.decrypt(""));
    Struct2.copyField(section.getHeader(), header, StringDecryptor.decrypt(""));
    header.getField(StringDecryptor.decrypt("")).setValue(section_index);

    return new SectionEntry(header);
  }

  /**
   * Reads the table and then totalSize entries back to back from the current position, with no
   * bounds checks.
   */
  public static SectionList parseSections(SeekableSource src)
      throws IOException {
    final SectionTable table = (SectionTable) Struct2.load(src,
        new SectionTable());
    final SectionList list = new SectionList(table);

    for (int i = 0; i < table.totalSize(); i++) {
      final PeHeader header = (PeHeader) Struct2.load(src, new PeHeader());

      list.addSection(new SectionEntry(header));
    }

    return list;
  }

  /**
   * Copies three header values into the table, then numbers entries from unk0 upward. For example,
   * unk0 = 5 with 3 sections gives indices 5, 6 and 7.
   */
  public static SectionList buildSections(Image2 image, int unk0) {
    // create SectionTable instance
    final SectionTable table = new SectionTable();

    table.getField(StringDecryptor.decrypt("")).setValue(
        image.getHeader().getField(StringDecryptor.decrypt("")).getValue());
    table.getField(StringDecryptor.decrypt("")).setValue(
        image.getHeader().getField(StringDecryptor.decrypt("")).getValue());
    table.getField(StringDecryptor.decrypt("")).setValue(
        image.getHeader().getField(StringDecryptor.decrypt("")).getValue());

    // create SectionList instance
    final SectionList list = new SectionList(table);

    for (int i = 0; i < image.sectionCount(); i++) {
      list.addSection(buildEntry(image.getSection(i), unk0 + i));
    }

    return list;
  }

  /**
   * The reverse of buildEntry: seven fields are shared into a new DosHeader, the index field is
   * not carried over, and data is stored as given.
   */
  public static ImageSection buildSection(PeHeader header, byte[] data) {
    final DosHeader dos_header = new DosHeader();

    Struct2.copyField(header, dos_header, StringDecryptor.decrypt(""));
    Struct2.copyField(header, dos_header, StringDecryptor.decrypt(""));
    Struct2.copyField(header, dos_header, StringDecryptor.decrypt(""));
    Struct2.copyField(header, dos_header, StringDecryptor.decrypt(""));
    Struct2.copyField(header, dos_header, StringDecryptor.decrypt(""));
    Struct2.copyField(header, dos_header, StringDecryptor.decrypt(""));
    Struct2.copyField(header, dos_header, StringDecryptor.decrypt(""));

    return new ImageSection(dos_header, data);
  }
}
