/*
 * Defines a 14-byte section entry record with fields of 1, 1, 1, 1, 2, 2, 4 and 2 bytes. It is the
 * counterpart of DosHeader: PeParser copies seven fields between the two by name and fills one
 * further field with a section index.
 */
package com.pe.image;

import com.pe.core.Field2;
import com.pe.core.Struct2;
import unnamed.StringDecryptor;

public final class PeHeader extends Struct2 {
  public PeHeader() {
    super.fields = new Field2[] { new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_1_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_1_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_1_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_1_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_2_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_2_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_4_ALT),
        new Field2(StringDecryptor.decrypt(""), Struct2.SIZE_2_ALT), };
  }

  public static final int MAGIC_MZ = 0x5a4d;
  public static final long MAGIC_PE = 0x4550;
}
