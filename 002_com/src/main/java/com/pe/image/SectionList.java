/*
 * Holds a SectionTable and its SectionEntry records in order. It can write them back to bytes and
 * find entries by the index held in one header field.
 */
package com.pe.image;

import com.pe.core.MissingSectionException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import unnamed.StringDecryptor;

public final class SectionList {
  private SectionTable table;
  private ArrayList    sections;

  public SectionList(SectionTable table) {
    this.table = table;
    // The table's count field only sets the starting capacity; the number of entries actually
    // added can differ.
    this.sections = new ArrayList(table.totalSize());
  }

  public boolean addSection(SectionEntry section) {
    return sections.add(section);
  }

  public SectionTable getHeader() {
    return table;
  }

  /**
   * Returns the live list, so changes made by callers affect this object.
   */
  public ArrayList getSections() {
    return sections;
  }

  public SectionEntry getSectionAt(int index) {
    return (SectionEntry) sections.get(index);
  }

  /**
   * Writes the table and then each entry in list order. For example, a 6-byte table with three
   * 14-byte entries gives 48 bytes.
   */
  public byte[] toBytes() throws IOException {
    final ByteArrayOutputStream data = new ByteArrayOutputStream();

    data.write(table.toBytes());

    for (int i = 0; i < sections.size(); ++i) {
      data.write(((SectionEntry) sections.get(i)).getStream().toBytes());
    }

    return data.toByteArray();
  }

  /**
   * A linear scan that returns the first entry whose index field, read as an int, equals idx.
   */
  public SectionEntry findSection(int idx) throws MissingSectionException {
    for (int i = 0; i < sections.size(); ++i) {
      final SectionEntry e = (SectionEntry) sections.get(i);

      if (e.getStream().getField(StringDecryptor.decrypt("")).getIntValue() == idx) {
        return e;
      }
    }

    throw new MissingSectionException(StringDecryptor.decrypt("") + idx);
  }

  public boolean hasSection(int idx) {
    for (int i = 0; i < sections.size(); ++i) {
      final SectionEntry e = (SectionEntry) sections.get(i);

      if (e.getStream().getField(StringDecryptor.decrypt("")).getIntValue() == idx) {
        return true;
      }
    }

    return false;
  }

  public int sectionCount() {
    return sections.size();
  }
}
