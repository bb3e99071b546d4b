/*
 * Extends IComToggle with one FlagKind property that can be read and written, both calls declaring
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;

public abstract interface Comments extends IComToggle
{
  String INTERFACE_IDENTIFIER = unnamed.StringDecoder.decode("");

  public abstract void setFlagKind(FlagKind flagKind)
    throws ComException;

  public abstract FlagKind getFlagKind()
    throws ComException;
}
