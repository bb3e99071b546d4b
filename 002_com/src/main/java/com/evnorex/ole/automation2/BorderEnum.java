/*
 * Holds one COM enumeration value as a typed integer parameter; the named values run FIRST = 1 to
 * FOURTH = 4, and no constant is defined for 0.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderEnum extends ComEnumeration {
   public static final int SECOND = 2;
   public static final int FIRST = 1;
   public static final int THIRD = 3;
   public static final int FOURTH = 4;

   public BorderEnum(IntegerParameter value) {
      super(value);
   }

   public BorderEnum() {
   }

   @Override
   public Object clone() {
      // This resolves to the IntegerParameter constructor, so the new BorderEnum receives the
      // current value.
      return new BorderEnum(this);
   }

   public BorderEnum(long value) {
      super(value);
   }
}
