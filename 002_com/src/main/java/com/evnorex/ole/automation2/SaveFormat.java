/*
 * COM enumeration with three named values, 0 to 2, constructible from a long, from another integer
 * parameter, or with no argument.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveFormat extends ComEnumeration
{
     public static final int FORMAT_0 = 0;
     public static final int FORMAT_1 = 1;
     public static final int FORMAT_2 = 2;

     public SaveFormat(IntegerParameter initializer)
     {
          super(initializer);
     }

     public SaveFormat()
     {
     }

     @Override
     public Object clone()
     {
          // Passing this resolves to the IntegerParameter constructor, so the copy keeps this
          // value.
          return new SaveFormat(this);
     }

     public SaveFormat(long enumValue)
     {
          super(enumValue);
     }
}
