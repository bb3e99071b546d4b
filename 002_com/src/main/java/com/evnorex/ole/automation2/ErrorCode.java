/*
 * COM enumeration of error values. The named constants cover 0 to 3, 6 to 15 and 99, so no
 * constant exists for 4 or 5.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ErrorCode extends ComEnumeration
{
     public static final int ERROR_0 = 0;
     public static final int ERROR_1 = 1;
     public static final int ERROR_2 = 2;
     public static final int ERROR_3 = 3;
     public static final int ERROR_6 = 6;
     public static final int ERROR_7 = 7;
     public static final int ERROR_8 = 8;
     public static final int ERROR_9 = 9;
     public static final int ERROR_10 = 10;
     public static final int ERROR_11 = 11;
     public static final int ERROR_12 = 12;
     public static final int ERROR_13 = 13;
     public static final int ERROR_14 = 14;
     public static final int ERROR_15 = 15;
     /**
      * This value stands apart from the contiguous range above it.
      */
     public static final int ERROR_99 = 99;

     public ErrorCode(long enumValue)
     {
          super(enumValue);
     }

     public ErrorCode()
     {
     }

     @Override
     public Object clone()
     {
          // Passing this resolves to the IntegerParameter constructor, the only object-typed
          // overload, so the copy keeps the current value.
          return new ErrorCode(this);
     }

     public ErrorCode(IntegerParameter initializer)
     {
          super(initializer);
     }
}
