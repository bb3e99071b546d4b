/*
 * Holds one COM enumeration value as a typed integer parameter, with NONE = 0 and SINGLE = 1 as
 * its named values.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum4 extends ComEnumeration {
   public static final int NONE = 0;
   public static final int SINGLE = 1;

   public AlignmentEnum4(long value) {
      super(value);
   }

   @Override
   public Object clone() {
      // Passing this picks the IntegerParameter constructor, so the copy starts with the current
      // value.
      return new AlignmentEnum4(this);
   }

   public AlignmentEnum4() {
   }

   public AlignmentEnum4(IntegerParameter value) {
      super(value);
   }
}
