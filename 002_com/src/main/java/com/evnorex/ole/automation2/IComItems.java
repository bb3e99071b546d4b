package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IComItems extends IDispatch {
    com.evnorex.ole.automation2.WorkbookDispatch2 getPane() throws ComException;
    com.evnorex.ole.automation2.OfficeConstants getFolders() throws ComException;
    com.evnorex.ole.automation2.Document5 getEntries() throws ComException;
    com.jniwrapper.win32.automation.IDispatch getEnumerator() throws ComException;
    com.jniwrapper.Int32 getItemCount() throws ComException;
    com.jniwrapper.win32.automation.IDispatch getItemByVariant(com.jniwrapper.win32.automation.types.Variant item) throws ComException;
    com.jniwrapper.win32.automation.IDispatch getItem(com.jniwrapper.win32.automation.types.Variant item) throws ComException;
    void setItemIndex(com.jniwrapper.Int32 itemIndex) throws ComException;
}
