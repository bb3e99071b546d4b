/*
 * Automation interface over IDispatch that declares typed property accessors for a list. Each
 * method declares ComException. Items can be set one at a time with setItem or as a whole array
 * with setItems, and are read back through getItem.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import unnamed.StringDecryptor;

public interface IColumnList  extends  IDispatch
{
  /**
   * Fields of an interface are implicitly public static final, so ID is decrypted once when the
   * interface is initialised.
   */
  String  ID = StringDecryptor.decrypt( "");
  
  void  setItem( IDispatchHandle item )  throws  ComException;
  IDispatchHandle  getItem()  throws  ComException;
  Int32  getCount()  throws  ComException;
  /**
   * Takes a Java array of handles, unlike setItem, which takes a single handle.
   */
  void  setItems( IDispatchHandle[] items )  throws  ComException;
  Int32  getIndex()  throws  ComException;
  ErrorCode  getColumns()  throws  ComException;
  VariantBool  isVisible()  throws  ComException;
  void  setVisible( VariantBool visible )  throws  ComException;

    void setElement(ErrorCode newEntered) throws ComException;
}
