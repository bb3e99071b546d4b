/*
 * Holds a save behaviour code as a ComEnumeration with four named values, 1 through 4; no constant
 * is defined for 0.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveOptions
    extends ComEnumeration
{
  /**
   * Declaration order differs from numeric order; SAVE_PROMPT is the lowest, at 1, and SAVE_NEVER
   * the highest, at 4.
   */
  public final static int SAVE_ALWAYS = 3;
  public final static int SAVE_DEFAULT = 2;
  public final static int SAVE_NEVER = 4;
  public final static int SAVE_PROMPT = 1;
  
  public SaveOptions()
  {
  }

  /**
   * Copies through the IntegerParameter constructor, which accepts this.
   */
  public Object clone()
  {
    return new SaveOptions(this);
  }
  
  public SaveOptions(long value)
  {
    super(value);
  }

  public SaveOptions(IntegerParameter value)
  {
    super(value);
  }

}
