package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public abstract interface ComEnumCommandDispatch extends IDispatch
{
  String INTERFACE_IDENTIFIER = unnamed.StringDecoder.decode("");

  public abstract ComEnumCommand getComEnumCommand()
    throws ComException;
}
