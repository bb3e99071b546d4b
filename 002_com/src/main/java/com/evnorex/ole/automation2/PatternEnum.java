/*
 * Holds one COM enumeration value as a typed integer parameter; its named values ZERO to FOUR
 * cover 0 through 4 with no gaps.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PatternEnum extends ComEnumeration {
   public static final int ONE = 1;
   public static final int TWO = 2;
   public static final int ZERO = 0;
   public static final int THREE = 3;
   public static final int FOUR = 4;

   public PatternEnum(IntegerParameter value) {
      super(value);
   }

   public PatternEnum() {
   }

   @Override
   public Object clone() {
      // The IntegerParameter constructor receives this, so the clone starts with the same value.
      return new PatternEnum(this);
   }

   public PatternEnum(long value) {
      super(value);
   }
}
