/*
 * COM enumeration that stores one integer value through its IntegerParameter-based superclass. It
 * has seventeen named constants running 0 through 16 with no gaps.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

final
public class CellType extends ComEnumeration
{
     /**
      * The constants are plain ints, so callers pass them to the long constructor instead of using
      * them as instances.
      */
     public static final int TYPE_0 = 0;
     public static final int TYPE_1 = 1;
     public static final int TYPE_2 = 2;
     public static final int TYPE_3 = 3;
     public static final int TYPE_4 = 4;
     public static final int TYPE_5 = 5;
     public static final int TYPE_6 = 6;
     public static final int TYPE_7 = 7;
     public static final int TYPE_8 = 8;
     public static final int TYPE_9 = 9;
     public static final int TYPE_10 = 10;
     public static final int TYPE_11 = 11;
     public static final int TYPE_12 = 12;
     public static final int TYPE_13 = 13;
     public static final int TYPE_14 = 14;
     public static final int TYPE_15 = 15;
     public static final int TYPE_16 = 16;

     /**
      * Copies from another integer parameter; clone uses this overload by passing the instance
      * itself.
      */
     public CellType(IntegerParameter initializer)
     {
          super(initializer);
     }

     public CellType(long enumValue)
     {
          super(enumValue);
     }

     public CellType()
     {
     }

     @Override
     public Object clone()
     {
          // Passing this resolves to the IntegerParameter constructor, so the clone carries the
          // same value.
          return new CellType(this);
     }
}
