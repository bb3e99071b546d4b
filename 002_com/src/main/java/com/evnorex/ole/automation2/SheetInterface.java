/*
 * Automation collection whose elements are RangeInterface objects. getItem looks one up by Variant
 * key, and addItem creates one from BStr text given between two Variant arguments. removeItem
 * deletes an element by Variant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SheetInterface extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");

     IDispatch getParent() throws ComException;

     WorkbookDispatch2 getApplication() throws ComException;

     /**
      * Returns OfficeConstants, the type that the sibling interfaces return from getCollection.
      */
     OfficeConstants getOptions() throws ComException;

     Document5 getItemList() throws ComException;

     Int32 getCount() throws ComException;

     RangeInterface getItem(Variant key) throws ComException;

     RangeInterface addItem(Variant before, BStr text, Variant after) throws ComException;

     void removeItem(Variant range) throws ComException;
}
