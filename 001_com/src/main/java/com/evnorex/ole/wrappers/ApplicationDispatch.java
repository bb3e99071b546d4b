/*
 * Declares the automation methods of an application-level IDispatch object, and each of them can
 * throw ComException. Several getters return other wrapper types from this package, which lets
 * callers move to related objects. The visible flag is read with isVisible and written with
 * setVisible as a VariantBool.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface ApplicationDispatch extends IDispatch {
   public static final String PROG_ID = unnamed.StringDecoder.decode("");
   ApplicationDispatchFull getSelf() throws ComException;
   void setArguments(Variant args) throws ComException;
   Variant getName() throws ComException;
   ErrorCodeEnum getActiveDocument() throws ComException;
   VariantBool isVisible() throws ComException;
   void setVisible(VariantBool val) throws ComException;
   Document6 getRange() throws ComException;
   IDispatch getParent() throws ComException;
   AppMacro getMacro() throws ComException;
}
