/*
 * Extends IComToggle with a FlagMode property that can be both read and set; each accessor can
 * throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface ISelection extends IComToggle
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract FlagMode getMode()
    throws ComException;

  public abstract void setMode(FlagMode paramFlagMode)
    throws ComException;
}
