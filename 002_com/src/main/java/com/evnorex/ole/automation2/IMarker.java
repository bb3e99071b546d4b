/*
 * Adds only an ID constant to IDispatch; every call goes through IDispatch's own methods.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface IMarker  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
}
