package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.ItemDispatch2;

public interface SelectionApi extends IDispatch {
    final static String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    OfficeConstants getConstants() throws ComException;

    IDispatch getDispatch() throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    Int32 getStart() throws ComException;

    Document5 getDocument() throws ComException;

    ItemDispatch2 getItem() throws ComException;

    ItemDispatch2 getItemAt(Variant value) throws ComException;
}
