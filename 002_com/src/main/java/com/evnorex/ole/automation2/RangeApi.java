/*
 * COM dispatch interface for looking up SheetApi objects, either by a BStr name plus a Variant
 * through findSheet or by a Variant alone through getSheetAt. It also declares getters for an
 * Int32 count, the workbook and constants, and a setter taking a Variant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface RangeApi extends IDispatch {
    final static String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    IDispatch getRangeObject() throws ComException;

    OfficeConstants getConstants() throws ComException;

    SheetApi findSheet(BStr name, Variant index) throws ComException;

    Document5 getDocument() throws ComException;

    SheetApi getSheetAt(Variant arg0) throws ComException;

    void setValue(Variant value) throws ComException;

    Int32 getCount() throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;
}
