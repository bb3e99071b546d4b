/*
 * Automation collection interface that can also change its contents. Besides the parent,
 * application, count and item lookup, removeItem deletes an entry by Variant key and setItem
 * assigns BStr text at a Variant index.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ChartInterface extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");

     IDispatch getItem(Variant variant) throws ComException;

     Document5 getItemList() throws ComException;

     WorkbookDispatch2 getApplication() throws ComException;

     IDispatch getParent() throws ComException;

     OfficeConstants getCollection() throws ComException;

     Int32 getCount() throws ComException;

     void removeItem(Variant item) throws ComException;

     /**
      * Both arguments are COM types, so Java values must be wrapped in Variant and BStr before the
      * call.
      */
     void setItem(Variant index, BStr text) throws ComException;
}
