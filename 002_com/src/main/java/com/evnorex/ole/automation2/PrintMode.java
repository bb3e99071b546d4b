/*
 * COM enumeration with seven contiguous named values, 0 to 6, stored as one integer through the
 * superclass.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PrintMode extends ComEnumeration
{
     public static final int MODE_0 = 0;
     public static final int MODE_1 = 1;
     public static final int MODE_2 = 2;
     public static final int MODE_3 = 3;
     public static final int MODE_4 = 4;
     public static final int MODE_5 = 5;
     public static final int MODE_6 = 6;

     /**
      * The parameter is a long, so the int constants widen without a cast.
      */
     public PrintMode(long enumValue)
     {
          super(enumValue);
     }

     @Override
     public Object clone()
     {
          // Passing this picks the IntegerParameter constructor, the only object-typed overload,
          // so the clone has the same value.
          return new PrintMode(this);
     }

     public PrintMode()
     {
     }

     public PrintMode(IntegerParameter initializer)
     {
          super(initializer);
     }
}
