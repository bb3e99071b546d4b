/*
 * COM enumeration wrapper with two declared codes, 0 and 1, exchanged with automation calls as an
 * integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ListMode  extends  ComEnumeration
{
  public static final  int   LIST_0 = 0;
  public static final  int   LIST_1 = 1;
  
  public ListMode( long value )
  {
    super( value );
  }
  
  public ListMode()
  {
    ;
  }
  
  public ListMode( IntegerParameter value )
  {
    super( value );
  }
  
/**
 * The IntegerParameter constructor receives this object, so the clone carries the same value.
 */
@Override
public Object clone()
  {
    return new ListMode( this );
  }
}
