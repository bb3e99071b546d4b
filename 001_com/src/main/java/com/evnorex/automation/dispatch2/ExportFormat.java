/*
 * Wraps the integer COM enumeration passed as the second argument of
 * ApplicationAutomation.exportDocument. Its named values are 0 through 3, so a format is chosen
 * as, for example, new ExportFormat(ExportFormat.VALUE_2).
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ExportFormat
      extends ComEnumeration {

   public static final int VALUE_0 = 0x0;

   public static final int VALUE_1 = 0x1;

   public static final int VALUE_3 = 0x3;

   public static final int VALUE_2 = 0x2;

   public ExportFormat(long value) {
      super(value);
   }

   public ExportFormat() {
   }

   public ExportFormat(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   @Override
   public Object clone() {
      return new ExportFormat(this);
   }
}
