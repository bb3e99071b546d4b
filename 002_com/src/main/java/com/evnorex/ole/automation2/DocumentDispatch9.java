/*
 * Declares the late-bound calls on a document-like COM object: the lifecycle steps activate, save,
 * close and reset; metadata such as name, path, title, author and modified date; read-only and
 * visibility flags; and navigation to its window, parent, selection, settings, content and format
 * objects.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface DocumentDispatch9 extends IDispatch {
   static String progId = unnamed.StringDecryptor.decrypt("");

   VariantBool getVisible() throws ComException;

   Document5 getWindow() throws ComException;

   void setCaption(BStr var1) throws ComException;

   IDispatch getParent() throws ComException;

   /**
    * isReadOnly and setReadOnly form a pair that passes the flag as VariantBool.
    */
   VariantBool isReadOnly() throws ComException;

   WorkbookDispatch2 getSelection() throws ComException;

   void activate() throws ComException;

   void close() throws ComException;

   BorderStyle getSettings() throws ComException;

   OrientKind getContent() throws ComException;

   /**
    * The result has this same interface type, so calls on the opened document go through the same
    * method set.
    */
   DocumentDispatch9 openWith(BStr var1, OrientKind var2) throws ComException;

   void save() throws ComException;

   /**
    * Takes the COM Date type, and no matching getter is declared here.
    */
   void setModifiedDate(Date var1) throws ComException;

   BStr getTitle() throws ComException;

   void setReadOnly(VariantBool var1) throws ComException;

   OfficeConstants getFormat() throws ComException;

   void setAuthor(BStr var1) throws ComException;

   void reset() throws ComException;

   BStr getAuthor() throws ComException;

   void setPath(BStr var1) throws ComException;

   /**
    * Paths and names travel as BStr, COM's length-prefixed string type, in both directions.
    */
   BStr getPath() throws ComException;

   BStr getName() throws ComException;

   void setName(BStr var1) throws ComException;
}
