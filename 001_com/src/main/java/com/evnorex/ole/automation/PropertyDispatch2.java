/*
 * Extends ToolbarInterface with one Variant property, so the automation type of the value is
 * chosen by whoever sets it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface PropertyDispatch2 extends ToolbarInterface {
  public static final String INTERFACE_NAME = StringDecryptor.decryptXorString("");
  
  void setValue(Variant value) throws ComException;
  
  Variant getValue() throws ComException;
}
