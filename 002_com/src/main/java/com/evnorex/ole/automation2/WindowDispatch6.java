/*
 * Declares a collection-like COM interface: an Int32 count with getter and setter, lookup by name
 * or by Variant index, an add call with options, clear, and paths to its parent window, font,
 * range and item.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface WindowDispatch6 extends IDispatch {
   static String progId = unnamed.StringDecryptor.decrypt("");

   void setCount(Int32 var1) throws ComException;

   TableDispatch findByName(BStr var1) throws ComException;

   Int32 getCount() throws ComException;

   Document5 getParentWindow() throws ComException;

   /**
    * The index is passed as a Variant, while findByName takes a BStr, and both return
    * TableDispatch.
    */
   TableDispatch findByIndex(Variant var1) throws ComException;

   WorkbookDispatch2 getFont() throws ComException;

   OfficeConstants getRange() throws ComException;

   IDispatch getItem() throws ComException;

   /**
    * Returns the created entry as TableDispatch, the same type the lookups return.
    */
   TableDispatch addWithOptions(BStr var1, ColorEnum var2, Variant var3, Variant var4) throws ComException;

   void clear() throws ComException;
}
