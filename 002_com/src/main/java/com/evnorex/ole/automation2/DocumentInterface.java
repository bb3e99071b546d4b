/*
 * Read-only automation interface for one item. It exposes the parent and application links, a
 * name, title, text and label, a count, level and index, a start and end date, and a nested item
 * list. No setter is declared.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface DocumentInterface extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");

     IDispatch getParent() throws ComException;

     WorkbookDispatch2 getApplication() throws ComException;

     BStr getName() throws ComException;

     Int32 getCount() throws ComException;

     OfficeConstants getCollection() throws ComException;

     BStr getTitle() throws ComException;

     Int32 getLevel() throws ComException;

     Int32 getIndex() throws ComException;

     BStr getText() throws ComException;

     BStr getLabel() throws ComException;

     /**
      * Both dates come back as the jniwrapper COM Date type, not java.util.Date.
      */
     Date getStartDate() throws ComException;

     Date getEndDate() throws ComException;

     Document5 getItemList() throws ComException;
}
