/*
 * Wraps an integer COM enumeration of three named values, 0, 1 and 2. clone is overridden so its
 * result stays a TriState rather than the base ComEnumeration type.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TriState
      extends ComEnumeration {

   public static final int VALUE_0 = 0x0;

   public static final int VALUE_2 = 0x2;

   public static final int VALUE_1 = 0x1;

   public TriState(long value) {
      super(value);
   }

   @Override
   public Object clone() {
      return new TriState(this);
   }

   public TriState() {
   }

   public TriState(IntegerParameter integerParameter) {
      super(integerParameter);
   }
}
