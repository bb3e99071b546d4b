/*
 * Wraps a COM enumeration value with two named constants, 0 and 1; clone passes this instance to
 * the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class EnumToggle extends ComEnumeration {
   public static final int VALUE_0 = 0;
   public static final int VALUE_1 = 1;
   public EnumToggle() {
   }
   public EnumToggle(long value) {
      super(value);
   }
   public EnumToggle(IntegerParameter value) {
      super(value);
   }
   @Override
   public Object clone() {
      return new EnumToggle(this);
   }
}
