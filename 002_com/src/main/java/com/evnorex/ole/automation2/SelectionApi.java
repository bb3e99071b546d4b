/*
 * COM dispatch interface returning an Int32 start value and related objects. Items come back as
 * ItemDispatch2, either through getItem or, chosen by a Variant, through getItemAt. It declares no
 * setters.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SelectionApi extends IDispatch {
    final static String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$


    IDispatch getDispatch() throws ComException;


    Int32 getStart() throws ComException;

    Document5 getDocument() throws ComException;

    ItemDispatch2 getItem() throws ComException;

    ItemDispatch2 getItemAt(Variant value) throws ComException;

    OfficeConstants getStream() throws ComException;

    WorkbookDispatch2 getContext() throws ComException;
}
