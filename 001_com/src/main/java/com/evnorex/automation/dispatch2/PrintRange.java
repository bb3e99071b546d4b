/*
 * Wraps the integer COM enumeration passed as the fourth argument of
 * ApplicationAutomation.openDocumentWith. Its named values cover 0 through 4, and a choice is
 * wrapped as, for example, new PrintRange(PrintRange.VALUE_1).
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PrintRange
      extends ComEnumeration {

   public static final int VALUE_3 = 0x3;

   public static final int VALUE_0 = 0x0;

   public static final int VALUE_4 = 0x4;

   public static final int VALUE_2 = 0x2;

   public static final int VALUE_1 = 0x1;

   public PrintRange() {
   }

   public PrintRange(long value) {
      super(value);
   }

   @Override
   public Object clone() {
      return new PrintRange(this);
   }

   public PrintRange(IntegerParameter integerParameter) {
      super(integerParameter);
   }
}
