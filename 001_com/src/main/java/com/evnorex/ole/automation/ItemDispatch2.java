/*
 * Adds to Toggle a LevelEnum property, written through setLevel and read back through getItem.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ItemDispatch2 extends Toggle {
  public static final String INTERFACE_NAME = StringDecryptor.decryptXorString("");
  
  void setLevel(LevelEnum level) throws ComException;
  
  LevelEnum getItem() throws ComException;
}
