/*
 * COM dispatch interface that declares no setters: every method is a no-argument getter returning
 * a BStr title or a related object. getStream and getSource both return OfficeConstants, and each
 * method can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ItemApi extends IDispatch {
    final static String progId = StringDecryptor.decrypt("");

    BStr getTitle() throws ComException;

    IDispatch getDispatch() throws ComException;

    IDispatch getParentDispatch() throws ComException;

    Document5 getDocument() throws ComException;

    WorkbookDispatch2 getContext() throws ComException;

    OfficeConstants getStream() throws ComException;

    OfficeConstants getSource() throws ComException;
}
