/*
 * COM enumeration wrapper whose declared codes are 0, 1 and 2, exchanged with automation calls as
 * an integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode3  extends  ComEnumeration
{
  public static final  int   VIEW_0 = 0;
  public static final  int   VIEW_2 = 2;
  public static final  int   VIEW_1 = 1;
  
  public ViewMode3( IntegerParameter value )
  {
    super( value );
  }
  
  public ViewMode3( long value )
  {
    super( value );
  }
  
  public ViewMode3()
  {
    ;
  }
  
/**
 * This object is passed to the IntegerParameter constructor, so the clone has the same value.
 */
@Override
public Object clone()
  {
    return new ViewMode3( this );
  }
}
