/*
 * Wraps a COM enumeration whose named values are zero and -1 through -15, with the usual
 * constructors and a clone that copies through the IntegerParameter constructor.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode extends ComEnumeration {
   /**
    * The constants are declared out of numeric order, and only their values matter. A new constant
    * needs an unused value, not a particular position.
    */
   public static final int STATE_NEG2 = -2;
   public static final int STATE_NEG3 = -3;
   public static final int STATE_NEG15 = -15;
   public static final int STATE_NEG13 = -13;
   public static final int STATE_ZERO = 0;
   public static final int STATE_NEG8 = -8;
   public static final int STATE_NEG11 = -11;
   public static final int STATE_NEG10 = -10;
   public static final int STATE_NEG4 = -4;
   public static final int STATE_NEG12 = -12;
   public static final int STATE_NEG1 = -1;
   public static final int STATE_NEG9 = -9;
   public static final int STATE_NEG7 = -7;
   public static final int STATE_NEG5 = -5;
   public static final int STATE_NEG6 = -6;
   public static final int STATE_NEG14 = -14;

   public ViewMode(long enumValue) {
      super(enumValue);
   }

   public ViewMode() {
   }

   public ViewMode(IntegerParameter intSource) {
      super(intSource);
   }

   @Override
   public Object clone() {
      return new ViewMode(this);
   }
}
