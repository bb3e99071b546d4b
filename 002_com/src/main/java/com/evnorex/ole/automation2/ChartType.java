/*
 * COM enumeration with eleven contiguous named values, 0 through 10. An instance can be built from
 * a long, from another integer parameter, or with no argument.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ChartType extends ComEnumeration
{
     public static final int CHART_0 = 0;
     public static final int CHART_1 = 1;
     public static final int CHART_2 = 2;
     public static final int CHART_3 = 3;
     public static final int CHART_4 = 4;
     public static final int CHART_5 = 5;
     public static final int CHART_6 = 6;
     public static final int CHART_7 = 7;
     public static final int CHART_8 = 8;
     public static final int CHART_9 = 9;
     public static final int CHART_10 = 10;

     public ChartType()
     {
     }

     public ChartType(long enumValue)
     {
          super(enumValue);
     }

     @Override
     public Object clone()
     {
          // Passing this selects the IntegerParameter constructor, the only object-typed overload,
          // so the copy keeps the current value.
          return new ChartType(this);
     }

     public ChartType(IntegerParameter initializer)
     {
          super(initializer);
     }
}
