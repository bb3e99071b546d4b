/*
 * Declares the late-bound calls on a style-like COM object: a lock flag, a bold setter, single and
 * bulk border access through IDispatchHandle, and a fill that is read and written as ErrorCode.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;

public interface StyleDispatch2 extends IDispatch {
   static String progId = unnamed.StringDecryptor.decrypt("");

   VariantBool isLocked() throws ComException;

   IDispatchHandle getBorder() throws ComException;

   void setBold(VariantBool var1) throws ComException;

   /**
    * Takes an array of handles, where setBorder takes a single handle.
    */
   void setBorders(IDispatchHandle[] var1) throws ComException;

   void setBorder(IDispatchHandle var1) throws ComException;

   void setFill(ErrorCode var1) throws ComException;

   ErrorCode getFill() throws ComException;
}
