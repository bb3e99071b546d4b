/*
 * Declares an IDispatch-based collection interface that returns its entries as IDispatchSheetInfo
 * by Int32 index and also exposes its count, name, owner and a DocumentsInterface from
 * getSettings. Every call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface CellDispatch extends IDispatch {
    String lookupName = StringDecryptor.decryptXorString("");

    IDispatchSheetInfo getRow(Int32 index) throws ComException;

    IDispatchSheetInfo getRowAt(Int32 index) throws ComException;

    DocumentsInterface getSettings() throws ComException;

    IUnknown getOwner() throws ComException;

    Int32 getCount() throws ComException;

    BStr getName() throws ComException;
}
