/*
 * COM enumeration wrapper with two declared codes, 0 and 1, carried across automation calls as an
 * integer parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ToggleState  extends  ComEnumeration
{
  public static final  int   TOGGLE_0 = 0;
  public static final  int   TOGGLE_1 = 1;
  
  public ToggleState( IntegerParameter value )
  {
    super( value );
  }
  
  public ToggleState( long value )
  {
    super( value );
  }
  
  public ToggleState()
  {
    ;
  }
  
/**
 * This object is passed to the IntegerParameter constructor, so the copy holds the same value.
 */
@Override
public Object clone()
  {
    return new ToggleState( this );
  }
}
