/*
 * Automation interface for a named item. Its value can be read and written as a Variant, its full
 * name is read-only, and setName writes a name.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface RangeInterface extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");

     IDispatch getParent() throws ComException;

     WorkbookDispatch2 getApplication() throws ComException;

     OfficeConstants getCollection() throws ComException;

     Document5 getItemList() throws ComException;

     BStr getFullName() throws ComException;

     Variant getValue() throws ComException;

     /**
      * Takes a Variant, so numbers, strings and other COM values all go through this one setter.
      */
     void setValue(Variant value) throws ComException;

     void setName(BStr name) throws ComException;
}
