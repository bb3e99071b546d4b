/*
 * Typed COM enumeration that holds one integer value, with named constants 0 to 3 for callers to
 * pass to the long constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignKind extends ComEnumeration
{
     public static final int ALIGN_0 = 0;
     public static final int ALIGN_1 = 1;
     public static final int ALIGN_2 = 2;
     public static final int ALIGN_3 = 3;

     public AlignKind(long enumValue)
     {
          super(enumValue);
     }

     public AlignKind()
     {
     }

     @Override
     public Object clone()
     {
          // Passing this picks the IntegerParameter constructor, the only object-typed overload,
          // so the copy starts from the current value.
          return new AlignKind(this);
     }

     public AlignKind(IntegerParameter initializer)
     {
          super(initializer);
     }
}
