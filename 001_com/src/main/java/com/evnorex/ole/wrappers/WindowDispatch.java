/*
 * Declares a window automation interface. activateNamed returns another WindowDispatch, so calls
 * can be chained by name. getCaption, findByName and getDocument all return Selection5, and
 * getHwnd returns an Int32.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface WindowDispatch extends IDispatch {
   public static final String PROG_ID = unnamed.StringDecoder.decode("");
   WindowDispatch activateNamed(BStr name) throws ComException;
   Document6 getActivePane() throws ComException;
   /**
    * setProperty writes a Variant under a BStr name and returns nothing, so the caller learns of a
    * failure only through ComException.
    */
   void setProperty(BStr name, Variant value) throws ComException;
   IDispatch getParent() throws ComException;
   Selection5 getCaption() throws ComException;
   Selection5 findByName(BStr name) throws ComException;
   ApplicationDispatchFull getPanes() throws ComException;
   Int32 getHwnd() throws ComException;
   void close() throws ComException;
   Selection5 getDocument() throws ComException;
   Variant getItem(Int32 name) throws ComException;
   AutoControl getSelection() throws ComException;
   VariantBool isActive() throws ComException;
   ErrorCodeEnum getView() throws ComException;
}
