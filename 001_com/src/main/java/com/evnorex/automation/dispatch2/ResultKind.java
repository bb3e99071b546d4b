/*
 * Wraps the integer COM enumeration read and written through DocumentAutomation.getResultKind and
 * setResultKind. Its three named values are 0, 1 and 2, passed as, for example, new
 * ResultKind(ResultKind.VALUE_0).
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ResultKind
      extends ComEnumeration {

   public static final int VALUE_1 = 0x1;

   public static final int VALUE_0 = 0x0;

   public static final int VALUE_2 = 0x2;

   public ResultKind() {
   }

   @Override
   public Object clone() {
      return new ResultKind(this);
   }

   public ResultKind(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   public ResultKind(long value) {
      super(value);
   }
}
