/*
 * COM dispatch interface with typed accessors for related objects and an Int32 color value. Each
 * method can throw ComException, and getPane is the only one that takes an argument, a Variant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ColorApi extends IDispatch {
    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    PaneDispatch getPane(Variant pixelFormat) throws ComException;


    IDispatch getDispatch() throws ComException;

    Document5 getDocument() throws ComException;


    Int32 getColor() throws ComException;

    OfficeConstants getStream() throws ComException;

    WorkbookDispatch2 getContext() throws ComException;
}
