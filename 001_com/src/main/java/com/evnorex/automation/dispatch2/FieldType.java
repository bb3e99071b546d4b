/*
 * Wraps the integer COM enumeration returned by WindowAutomation.getFieldType. Its 27 named values
 * cover 0 through 26 (0x1a) with none missing, so a value read back can be range-checked against
 * 0..26. Names give the decimal form, e.g. 0xf = 15 and 0x1a = 1*16 + 10 = 26.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FieldType
      extends ComEnumeration {

   public static final int VALUE_21 = 0x15;

   public static final int VALUE_15 = 0xf;

   public static final int VALUE_6 = 0x6;

   public static final int VALUE_5 = 0x5;

   public static final int VALUE_16 = 0x10;

   public static final int VALUE_1 = 0x1;

   public static final int VALUE_23 = 0x17;

   public static final int VALUE_24 = 0x18;

   public static final int VALUE_7 = 0x7;

   public static final int VALUE_4 = 0x4;

   public static final int VALUE_25 = 0x19;

   public static final int VALUE_9 = 0x9;

   public static final int VALUE_12 = 0xc;

   public static final int VALUE_26 = 0x1a;

   public static final int VALUE_8 = 0x8;

   public static final int VALUE_20 = 0x14;

   public static final int VALUE_13 = 0xd;

   public static final int VALUE_10 = 0xa;

   public static final int VALUE_3 = 0x3;

   public static final int VALUE_0 = 0x0;

   public static final int VALUE_17 = 0x11;

   public static final int VALUE_18 = 0x12;

   public static final int VALUE_2 = 0x2;

   public static final int VALUE_19 = 0x13;

   public static final int VALUE_22 = 0x16;

   public static final int VALUE_11 = 0xb;

   public static final int VALUE_14 = 0xe;

   public FieldType() {
   }

   /**
    * Overridden so the result stays a FieldType. The new instance is built through the
    * IntegerParameter constructor with this as its source.
    */
   @Override
   public Object clone() {
      return new FieldType(this);
   }

   public FieldType(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   public FieldType(long value) {
      super(value);
   }
}
