/*
 * Declares a document-level dispatch contract. Its setters push BStr, IDispatch or IDispatch-array
 * values, and its getters return typed wrappers such as WorksheetDispatch and Settings, or plain
 * IDispatch handles that a caller would query further.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface DocumentDispatch3 extends IDispatch {
    public WorksheetDispatch getRange() throws ComException;

    public void setText(BStr txt) throws ComException;

    public IDispatch getSelection() throws ComException;

    public void setParent(IDispatch param) throws ComException;

    public IDispatch getDocument() throws ComException;

    public void setName(BStr n) throws ComException;

    public Settings getTables() throws ComException;

    public void setItems(IDispatch[] A) throws ComException;

    public IDispatch getWindow() throws ComException;

    public BStr getTitle() throws ComException;

    public BStr getFooter() throws ComException;
    /**
     * Implicitly public static final, and resolved through StringDecryptor when the interface is
     * first initialized.
     */
    String progId = StringDecryptor.decryptXorString("");
}
