/*
 * COM enumeration wrapper whose declared codes are 0, 1 and 2, carried across automation calls as
 * an integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignMode  extends  ComEnumeration
{
  public static final  int   ALIGN_0 = 0;
  public static final  int   ALIGN_2 = 2;
  public static final  int   ALIGN_1 = 1;
  
  public AlignMode( IntegerParameter value )
  {
    super( value );
  }
  
  public AlignMode( long value )
  {
    super( value );
  }
  
  public AlignMode()
  {
    ;
  }
  
/**
 * The IntegerParameter constructor is chosen because this object is one, so the copy keeps the
 * current value.
 */
@Override
public Object clone()
  {
    return new AlignMode( this );
  }
}
