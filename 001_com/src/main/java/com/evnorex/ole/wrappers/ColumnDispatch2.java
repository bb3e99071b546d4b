/*
 * Declares an IDispatch-based automation interface that reads rows, items, sheet, range, parent
 * and count of a column-like object.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ColumnDispatch2 extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    ApplicationDispatchFull getSheet() throws ComException;

    Document6 getItems() throws ComException;

    Int32 getCount() throws ComException;

    IDispatch getParent() throws ComException;

    ComInterfaceOne getRow() throws ComException;

    /**
     * Selects a row by Variant index, while getRow takes no argument.
     */
    ComInterfaceOne getRowAt(Variant index) throws ComException;

    ErrorCodeEnum getRange() throws ComException;
}
