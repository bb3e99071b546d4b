/*
 * Three 2-byte fields make up the 6-byte table that heads a section list. totalSize returns one
 * field's value, used as the entry count when parsing and as the list's starting capacity.
 */
package com.pe.image;

import com.pe.core.Field2;
import com.pe.core.Struct2;
import unnamed.StringDecryptor;

public final class SectionTable extends Struct2 {
  public SectionTable() {
    super.fields = new Field2[] { new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_2_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_2_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_2_ALT), };
  }

  public int totalSize() {
    return getField(StringDecryptor.decrypt("")).getIntValue();
  }

  public static final int INDEX_0 = 0;
  public static final int INDEX_1 = 1;
}
