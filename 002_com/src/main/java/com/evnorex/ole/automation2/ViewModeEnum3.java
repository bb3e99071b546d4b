/*
 * Holds one COM enumeration value as a typed integer parameter; the named values are INACTIVE = 0,
 * FORWARD = 1, MIXED = 2 and BACKWARD = 3.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum3 extends ComEnumeration {
   public static final int FORWARD = 1;
   public static final int BACKWARD = 3;
   public static final int INACTIVE = 0;
   public static final int MIXED = 2;

   public ViewModeEnum3() {
   }

   public ViewModeEnum3(long value) {
      super(value);
   }

   @Override
   public Object clone() {
      // Passing this picks the IntegerParameter constructor, so the new instance carries the same
      // value.
      return new ViewModeEnum3(this);
   }

   public ViewModeEnum3(IntegerParameter value) {
      super(value);
   }
}
