/*
 * Wraps the integer COM enumeration returned by ApplicationAutomation.getViewMode. Its twelve
 * named values run 0 through 11 with none missing, though they are declared out of order, so a
 * value read back can be range-checked against 0..11.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode
      extends ComEnumeration {

   public static final int VALUE_7 = 0x7;

   public static final int VALUE_5 = 0x5;

   public static final int VALUE_10 = 0xa;

   public static final int VALUE_0 = 0x0;

   public static final int VALUE_8 = 0x8;

   public static final int VALUE_4 = 0x4;

   public static final int VALUE_3 = 0x3;

   public static final int VALUE_9 = 0x9;

   public static final int VALUE_1 = 0x1;

   public static final int VALUE_11 = 0xb;

   public static final int VALUE_2 = 0x2;

   public static final int VALUE_6 = 0x6;

   public ViewMode(long value) {
      super(value);
   }

   public ViewMode() {
   }

   public ViewMode(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   /**
    * Overridden so the result stays a ViewMode. It is built through the IntegerParameter
    * constructor with this as the source.
    */
   @Override
   public Object clone() {
      return new ViewMode(this);
   }
}
