/*
 * A sixteen-byte entry record of eight fields with widths 1, 1, 1, 1, 2, 2, 4, 4.
 * ImageReader.parseSections reads two of its fields as the offset and the length of the entry's
 * data. Its last field is 4 bytes wide, where DosHeader's is 2.
 */
package com.a.a.a;

import com.a.a.Section;
import com.a.a.SectionList;
import unnamed.StringDecryptor;

public final class PeHeader extends SectionList {
   public static final long HEADER_MAGIC = 17744L;
   public static final int DOS_MAGIC = 23117;

   public PeHeader() {
      super.sections = new Section[]{new Section(StringDecryptor.decryptXorString(""), 1), new Section(StringDecryptor.decryptXorString(""), 1), new Section(StringDecryptor.decryptXorString(""), 1), new Section(StringDecryptor.decryptXorString(""), 1), new Section(StringDecryptor.decryptXorString(""), 2), new Section(StringDecryptor.decryptXorString(""), 2), new Section(StringDecryptor.decryptXorString(""), 4), new Section(StringDecryptor.decryptXorString(""), 4)};
   }
}
