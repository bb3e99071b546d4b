/*
 * Automation interface that mixes navigation getters with properties that can be written. The
 * getters reach the host, selection, options, window and worksheets. The writable state is a
 * single range or an array of ranges, visibility and level.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface FolderInterface extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");


     IDispatch getHost() throws ComException;

     SelectionDispatch getSelection() throws ComException;

     IRangeInfo getRange() throws ComException;

     void setRange(IRangeInfo ranges) throws ComException;


     Int32 getCount() throws ComException;

     /**
      * Takes an array of IRangeInfo, while setRange takes one and getRange reads back a single
      * IRangeInfo.
      */
     void setRanges(IRangeInfo[] ranges) throws ComException;

     void setVisible(VariantBool visible) throws ComException;


     /**
      * Visibility travels as VariantBool, the COM boolean, in both this getter and setVisible.
      */
     VariantBool isVisible() throws ComException;

     void setLevel(Int32 index) throws ComException;

    WorkbookDispatch2 getOptions() throws ComException;

    OfficeConstants getWindow() throws ComException;

    Document5 getWorksheets() throws ComException;
}
