/*
 * COM dispatch interface that pairs getters for a BStr family, an Int32 weight, a border style
 * enumeration and related objects with two setters: setName takes a BStr and setSize takes an
 * Int32. Each method can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface FontApi extends IDispatch {
    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    WorkbookDispatch2 getWorkbook() throws ComException;

    BStr getFamily() throws ComException;

    Document5 getDocument() throws ComException;

    BorderStyleEnumeration getBorderStyle() throws ComException;

    IDispatch getParentDispatch() throws ComException;

    OfficeConstants getConstants() throws ComException;

    Int32 getWeight() throws ComException;

    IComCollection getComCollection() throws ComException;

    void setName(BStr value) throws ComException;

    void setSize(Int32 size) throws ComException;
}
