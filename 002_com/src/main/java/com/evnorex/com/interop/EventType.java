/*
 * Wraps a COM enumeration whose named values are 0 through 6; it can be built empty, from a long,
 * or from another integer parameter.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class EventType extends ComEnumeration {
   public static final int TYPE_TWO = 2;
   public static final int TYPE_ZERO = 0;
   public static final int TYPE_FIVE = 5;
   public static final int TYPE_FOUR = 4;
   public static final int TYPE_ONE = 1;
   public static final int TYPE_THREE = 3;
   public static final int TYPE_SIX = 6;

   public EventType(long enumValue) {
      super(enumValue);
   }

   @Override
   public Object clone() {
      // Passing this selects the IntegerParameter constructor, so the copy holds the same value.
      return new EventType(this);
   }

   public EventType() {
   }

   public EventType(IntegerParameter intSource) {
      super(intSource);
   }
}
