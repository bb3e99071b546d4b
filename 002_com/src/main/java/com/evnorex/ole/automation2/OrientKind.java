/*
 * COM enumeration with three named values, 0 to 2. An instance can be built from a long, from
 * another integer parameter, or with no argument.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientKind extends ComEnumeration
{
     public static final int ORIENT_0 = 0;
     public static final int ORIENT_1 = 1;
     public static final int ORIENT_2 = 2;

     public OrientKind()
     {
     }

     @Override
     public Object clone()
     {
          // Resolves to the IntegerParameter overload below, so the copy keeps this value.
          return new OrientKind(this);
     }

     public OrientKind(IntegerParameter initializer)
     {
          super(initializer);
     }

     public OrientKind(long enumValue)
     {
          super(enumValue);
     }
}
