/*
 * Declares the late-bound calls on a cell-like COM object: reading its value, text, date value,
 * date format and formula, and moving to its owner, font, row and column objects. Every call can
 * fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface CellDispatch extends IDispatch {
   /**
    * An interface field is implicitly public, static and final, so it is computed once, when the
    * interface is initialized.
    */
   static String progId = unnamed.StringDecryptor.decrypt("");

   Date getDateValue(Variant var1) throws ComException;

   Document5 getOwner() throws ComException;

   Date getDateFormat(Variant var1) throws ComException;

   Variant getCellValue(Variant var1) throws ComException;

   Variant getFormula() throws ComException;

   WorkbookDispatch2 getFont() throws ComException;

   IDispatch getColumn() throws ComException;

   BStr getText(Variant var1) throws ComException;

   OfficeConstants getRow() throws ComException;
}
