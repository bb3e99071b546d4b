/*
 * Wraps a COM enumeration value and names three constants, 0 through 2; clone builds a new
 * instance by passing this one to the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class EnumKindC extends ComEnumeration {
   public static final int VALUE_0 = 0;
   public static final int VALUE_1 = 1;
   public static final int VALUE_2 = 2;
   public EnumKindC() {
   }
   public EnumKindC(long value) {
      super(value);
   }
   public EnumKindC(IntegerParameter value) {
      super(value);
   }
   @Override
   public Object clone() {
      return new EnumKindC(this);
   }
}
