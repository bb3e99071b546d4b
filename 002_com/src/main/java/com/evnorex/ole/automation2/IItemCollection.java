/*
 * IDispatch-based collection interface with single-item and array setters, a getter for one item,
 * and a count returned as ErrorCode. Each method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import unnamed.StringDecryptor;

public interface IItemCollection  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
  
  IDispatchHandle  getItem()  throws  ComException;
  /**
   * Replaces the contents with a whole array of handles; setItem takes just one.
   */
  void  setItems( IDispatchHandle[] items )  throws  ComException;
  ErrorCode  getCount()  throws  ComException;
  void  setItem( IDispatchHandle item )  throws  ComException;

    void setElementValue(ErrorCode value) throws ComException;
}
