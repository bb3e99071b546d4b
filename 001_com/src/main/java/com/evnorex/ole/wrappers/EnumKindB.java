/*
 * Wraps a COM enumeration value and names three constants, 1 through 3; clone builds a new
 * instance by passing this one to the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class EnumKindB extends ComEnumeration {
   public static final int VALUE_1 = 1;
   public static final int VALUE_2 = 2;
   public static final int VALUE_3 = 3;
   public EnumKindB() {
   }
   public EnumKindB(long value) {
      super(value);
   }
   public EnumKindB(IntegerParameter value) {
      super(value);
   }
   @Override
   public Object clone() {
      return new EnumKindB(this);
   }
}
