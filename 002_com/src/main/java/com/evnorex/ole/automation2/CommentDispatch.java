/*
 * Declares the late-bound calls on a comment-like COM object: an enabled flag and a Variant value,
 * each with a getter and setter, plus paths to its owner, parent, range, note and font objects.
 * Any call may throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface CommentDispatch extends IDispatch {
   static String progId = unnamed.StringDecryptor.decrypt("");

   /**
    * isEnabled and setEnabled exchange the flag as VariantBool, the COM boolean type.
    */
   VariantBool isEnabled() throws ComException;

   IDispatch getOwner() throws ComException;

   Document5 getParent() throws ComException;

   Variant getValue() throws ComException;

   ValueEnumA getRange() throws ComException;

   void setEnabled(VariantBool var1) throws ComException;

   WorkbookDispatch2 getNote() throws ComException;

   void setValue(Variant var1) throws ComException;

   OfficeConstants getFont() throws ComException;
}
