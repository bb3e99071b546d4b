/*
 * Declares a COM automation interface, built on IDispatch, for a collection whose members come
 * back as RecipientDispatch objects. Members can be reached by index, by Variant key, by first,
 * last or selected position, or by a search on a BStr name with two Variant arguments. Every call
 * crosses into COM and reports failure as ComException rather than as a return code.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface AddinDispatch extends IDispatch {
  /**
   * Resolved once, when the interface is first initialized, from StringDecryptor.
   */
  public static final String INTERFACE_NAME = StringDecryptor.decryptXorString("");
  
  Int32 getCount() throws ComException;
  
  IDispatch getParent() throws ComException;
  
  void setOption(Variant option, Variant value) throws ComException;
  
  RecipientDispatch getRecipient() throws ComException;
  
  IUnknown getNativeUnknown() throws ComException;
  
  RecipientDispatch getSelectedRecipient() throws ComException;
  
  IDispatchDocument getApplication() throws ComException;
  
  IDispatch getSource() throws ComException;
  
  RecipientDispatch getFirstRecipient() throws ComException;
  
  RecipientDispatch getRecipientByVariant(Variant key) throws ComException;
  
  RecipientDispatch getLastRecipient() throws ComException;
  
  IUnknown getUnknown() throws ComException;
  
  RecipientDispatch findRecipient(BStr name, Variant first, Variant second) throws ComException;
  
  IDispatch getDefaultDispatch() throws ComException;
  
  RecipientDispatch getRecipientByIndex(Variant index) throws ComException;
  
  Int32 getCount2() throws ComException;
}
