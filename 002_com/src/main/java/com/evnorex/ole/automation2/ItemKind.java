/*
 * COM enumeration with four named values, 0 to 3. clone copies through the IntegerParameter
 * constructor by passing the instance itself.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ItemKind extends ComEnumeration
{
     public static final int KIND_0 = 0;
     public static final int KIND_1 = 1;
     public static final int KIND_2 = 2;
     public static final int KIND_3 = 3;

     public ItemKind(IntegerParameter initializer)
     {
          super(initializer);
     }

     public ItemKind(long enumValue)
     {
          super(enumValue);
     }

     public ItemKind()
     {
     }

     @Override
     public Object clone()
     {
          return new ItemKind(this);
     }
}
