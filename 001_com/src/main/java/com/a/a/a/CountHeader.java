/*
 * A six-byte record of three 2-byte fields, one of which holds the number of section headers that
 * follow it.
 */
package com.a.a.a;

import com.a.a.Section;
import com.a.a.SectionList;
import unnamed.StringDecryptor;

public final class CountHeader extends SectionList {
   public static final int KIND_ZERO = 0;
   public static final int KIND_ONE = 1;

   public CountHeader() {
      super.sections = new Section[]{new Section(StringDecryptor.decryptXorString(""), 2), new Section(StringDecryptor.decryptXorString(""), 2), new Section(StringDecryptor.decryptXorString(""), 2)};
   }

   /**
    * Returns that field's value, not the byte width; size() still sums the widths to 6 because the
    * base computeSize is private.
    */
   public int computeSize() {
      return this.getSection(StringDecryptor.decryptXorString("")).intValue();
   }
}
