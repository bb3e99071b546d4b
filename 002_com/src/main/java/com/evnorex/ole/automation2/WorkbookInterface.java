/*
 * Automation interface with the widest set of members in this package. It reads the parent,
 * application, count, collection, title, index, name, path, flags, state, alignment, printer, item
 * list and raw IUnknown. It writes the index, title and path, and declares close.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.Alignment;

public interface WorkbookInterface extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");

     IDispatch getParent() throws ComException;

     WorkbookDispatch2 getApplication() throws ComException;

     Int32 getCount() throws ComException;

     OfficeConstants getCollection() throws ComException;

     BStr getTitle() throws ComException;

     Int32 getIndex() throws ComException;

     /**
      * The returned IUnknown can be passed to an attach method such as SheetClass.attach, which
      * queries it for another interface.
      */
     IUnknown getUnknown() throws ComException;

     BStr getName() throws ComException;

     Alignment getAlignment() throws ComException;

     RangeDispatch5 getPrinter() throws ComException;

     BStr getPath() throws ComException;

     Document5 getItemList() throws ComException;

     StateEnum getState() throws ComException;

     Int32 getFlags() throws ComException;

     /**
      * Index, title and path are the only properties here with both a getter and a setter.
      */
     void setIndex(Int32 index) throws ComException;

     void setTitle(BStr title) throws ComException;

     void setPath(BStr path) throws ComException;

     /**
      * Declares ComException like every other method here, so a failed close reaches the caller.
      */
     void close() throws ComException;
}
