/*
 * COM enumeration wrapper whose declared codes are 0, 1 and 2, passed through automation calls as
 * an integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShowMode  extends  ComEnumeration
{
  public static final  int   SHOW_0 = 0;
  public static final  int   SHOW_2 = 2;
  public static final  int   SHOW_1 = 1;
  
  public ShowMode()
  {
    ;
  }
  
  public ShowMode( long value )
  {
    super( value );
  }
  
/**
 * This object is passed to the IntegerParameter constructor, so the clone keeps its value.
 */
@Override
public Object clone()
  {
    return new ShowMode( this );
  }
  
  public ShowMode( IntegerParameter value )
  {
    super( value );
  }
}
