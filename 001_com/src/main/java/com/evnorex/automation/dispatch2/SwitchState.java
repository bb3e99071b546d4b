/*
 * Wraps an integer COM enumeration with three named values, 0, 1 and 2. An instance is built
 * through the long, IntegerParameter or no-argument constructor, e.g. new
 * SwitchState(SwitchState.VALUE_1).
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SwitchState
      extends ComEnumeration {

   public static final int VALUE_0 = 0x0;

   public static final int VALUE_2 = 0x2;

   public static final int VALUE_1 = 0x1;

   public SwitchState(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   public SwitchState(long value) {
      super(value);
   }

   public SwitchState() {
   }

   @Override
   public Object clone() {
      return new SwitchState(this);
   }
}
