/*
 * Marker COM interface that adds only its own IID to IDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public abstract interface IComDispatch extends IDispatch
{
  public static final String IID = StringDecryptor.decrypt("");
}
