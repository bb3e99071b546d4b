/*
 * COM enumeration with three named values, 0 to 2. An instance can be built from a long, from
 * another integer parameter, or with no argument.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewKind extends ComEnumeration
{
     public static final int VIEW_0 = 0;
     public static final int VIEW_1 = 1;
     public static final int VIEW_2 = 2;

     public ViewKind()
     {
     }

     @Override
     public Object clone()
     {
          // Passing this selects the IntegerParameter constructor, so the copy keeps this value.
          return new ViewKind(this);
     }

     public ViewKind(IntegerParameter initializer)
     {
          super(initializer);
     }

     public ViewKind(long enumValue)
     {
          super(enumValue);
     }
}
