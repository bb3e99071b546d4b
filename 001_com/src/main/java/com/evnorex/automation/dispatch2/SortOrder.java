/*
 * Wraps an integer COM enumeration whose named values are 1 through 5. No constant names zero, so
 * code that meets 0 has no name to compare it against. The class is built like the others through
 * the long, IntegerParameter or no-argument constructors.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SortOrder
      extends ComEnumeration {

   public static final int VALUE_4 = 0x4;

   public static final int VALUE_3 = 0x3;

   public static final int VALUE_2 = 0x2;

   public static final int VALUE_1 = 0x1;

   public static final int VALUE_5 = 0x5;

   public SortOrder(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   public SortOrder() {
   }

   @Override
   public Object clone() {
      return new SortOrder(this);
   }

   public SortOrder(long value) {
      super(value);
   }
}
