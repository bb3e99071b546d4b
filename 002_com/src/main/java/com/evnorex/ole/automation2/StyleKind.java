/*
 * COM enumeration wrapper with eight declared codes: 1 to 7, and 8 named STYLE_NONE. No constant
 * is declared for 0.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StyleKind  extends  ComEnumeration
{
  public static final  int   STYLE_7 = 7;
  public static final  int   STYLE_3 = 3;
  public static final  int   STYLE_NONE = 8;
  public static final  int   STYLE_1 = 1;
  public static final  int   STYLE_5 = 5;
  public static final  int   STYLE_6 = 6;
  public static final  int   STYLE_4 = 4;
  public static final  int   STYLE_2 = 2;
  
  /**
   * Declares no value, so the value stays at whatever the ComEnumeration default is.
   */
  public StyleKind()
  {
    ;
  }
  
/**
 * Goes through the IntegerParameter constructor with this object, copying the current value.
 */
@Override
public Object clone()
  {
    return new StyleKind( this );
  }
  
  public StyleKind( IntegerParameter value )
  {
    super( value );
  }
  
  public StyleKind( long value )
  {
    super( value );
  }
}
