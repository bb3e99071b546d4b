/*
 * Wraps a COM enumeration value with two named constants, 0 and 1; clone passes this instance to
 * the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class EnumSmallA extends ComEnumeration {
   public static final int VALUE_0 = 0;
   public static final int VALUE_1 = 1;
   public EnumSmallA() {
   }
   public EnumSmallA(long value) {
      super(value);
   }
   public EnumSmallA(IntegerParameter value) {
      super(value);
   }
   @Override
   public Object clone() {
      return new EnumSmallA(this);
   }
}
