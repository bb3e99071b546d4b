/*
 * Read-only automation collection interface. It gives links to the parent and the application, the
 * element count and the enumeration helpers. Single elements are fetched through getItem.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ApplicationInterface extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");

     IDispatch getParent() throws ComException;

     WorkbookDispatch2 getApplication() throws ComException;

     Int32 getCount() throws ComException;

     Document5 getItemList() throws ComException;

     OfficeConstants getCollection() throws ComException;

     /**
      * The key is a Variant, so callers wrap an index or a name before the lookup, and get back a
      * plain IDispatch.
      */
     IDispatch getItem(Variant item) throws ComException;
}
