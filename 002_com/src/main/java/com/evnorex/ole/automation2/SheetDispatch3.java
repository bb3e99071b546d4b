/*
 * Declares the late-bound calls on a sheet-like COM object: document properties such as title,
 * subject, keywords, comments and author, a Variant value with getter and setter, a visibility
 * flag, activation, and navigation to its application, window, range, page setup and parent.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface SheetDispatch3 extends IDispatch {
   static String progId = unnamed.StringDecryptor.decrypt("");

   /**
    * No getter for the author is declared here, though subject and comments each have both a
    * getter and a setter.
    */
   void setAuthor(BStr var1) throws ComException;

   BStr getTitle() throws ComException;

   BStr getSubject() throws ComException;

   IDispatch getApplication() throws ComException;

   BStr getKeywords() throws ComException;

   /**
    * The value travels as a Variant in both directions, so the COM side decides its concrete type.
    */
   Variant getValue() throws ComException;

   BStr getComments() throws ComException;

   Document5 getWindow() throws ComException;

   void activate() throws ComException;

   void setComments(BStr var1) throws ComException;

   OfficeConstants getRange() throws ComException;

   void setSubject(BStr var1) throws ComException;

   ColorEnum getPageSetup() throws ComException;

   VariantBool isVisible() throws ComException;

   WorkbookDispatch2 getParent() throws ComException;

   void setValue(Variant var1) throws ComException;
}
