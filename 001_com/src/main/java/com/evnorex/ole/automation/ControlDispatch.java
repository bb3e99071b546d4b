/*
 * Declares a COM automation interface for an ordered collection. Items go in as Variants through
 * add, insert at an Int32 index, or remove, while getIndexOf and getItemAt map between items and
 * positions, with getItemAt returning FontDispatch wrappers.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ControlDispatch extends IDispatch {
  public static final String INTERFACE_NAME = StringDecryptor.decryptXorString("");
  
  Int32 getCount() throws ComException;
  
  void removeItem(Variant item) throws ComException;
  
  Int32 getIndexOf(Variant item) throws ComException;
  
  void insertItem(Variant item, Int32 index) throws ComException;
  
  void addItem(Variant item) throws ComException;
  
  FontDispatch getItemAt(Int32 index) throws ComException;
}
