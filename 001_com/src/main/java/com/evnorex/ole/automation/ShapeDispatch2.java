/*
 * Declares a COM collection interface in which getCount gives the size, and getItemAt and
 * getItemByIndex each look up an ApplicationDispatch3 by an Int32.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ShapeDispatch2 extends IDispatch {
  /**
   * The name is kept in a field called name, where the sibling interfaces use INTERFACE_NAME.
   */
  public static final String name = StringDecryptor.decryptXorString("");
  
  IUnknown getUnknown() throws ComException;
  
  Int32 getCount() throws ComException;
  
  ApplicationDispatch3 getItemAt(Int32 index) throws ComException;
  
  ApplicationDispatch3 getItemByIndex(Int32 index) throws ComException;
}
