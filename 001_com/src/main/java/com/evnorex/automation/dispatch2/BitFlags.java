/*
 * Wraps an integer COM enumeration whose named values are zero and the single bits 0x1 through
 * 0x40. Combinations by OR therefore stay distinct, e.g. 0x1 | 0x4 | 0x20 = 0x25, passed as new
 * BitFlags(37).
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BitFlags
      extends ComEnumeration {

   public static final int VALUE_16 = 0x10;

   public static final int VALUE_8 = 0x8;

   public static final int VALUE_1 = 0x1;

   public static final int VALUE_2 = 0x2;

   public static final int VALUE_64 = 0x40;

   public static final int VALUE_4 = 0x4;

   public static final int VALUE_0 = 0x0;

   public static final int VALUE_32 = 0x20;

   public BitFlags() {
   }

   @Override
   public Object clone() {
      return new BitFlags(this);
   }

   public BitFlags(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   public BitFlags(long value) {
      super(value);
   }
}
