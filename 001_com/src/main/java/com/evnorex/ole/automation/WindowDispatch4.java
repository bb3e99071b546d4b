/*
 * Extends ObjectBase with three paired COM properties: an OpenFlagEnum window setting, a Variant
 * value and an Int32 height. Each is read by a getter and written by a setter, and either may
 * throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface WindowDispatch4 extends ObjectBase {
  public static final String INTERFACE_NAME = StringDecryptor.decryptXorString("");
  
  void setWindow(OpenFlagEnum window) throws ComException;
  
  void setValue(Variant value) throws ComException;
  
  OpenFlagEnum getWindow() throws ComException;
  
  Variant getValue() throws ComException;
  
  Int32 getHeight() throws ComException;
  
  void setHeight(Int32 height) throws ComException;
}
