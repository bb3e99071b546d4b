/*
 * Declares a dispatch interface of property getters and setters plus close, with the document,
 * application and container returned as plain IDispatch references. Several setters take the type
 * that a differently named getter returns. setDocumentView and getView share EventCode,
 * setSelection and getSelectionObject share ConnectionMode, and setLocation and getRect share
 * CursorType.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface ShellDispatch extends BaseDispatch {
    String DocumentIID = unnamed.StringDecryptor.decrypt("");

    ArrayValue getPanel() throws ComException;

    void setDocumentView(EventCode linkCollection) throws ComException;

    IDispatch getDocument() throws ComException;

    void setSelection(ConnectionMode connectionMode) throws ComException;

    void close() throws ComException;

    EventCode getView() throws ComException;

    void setFrame(SortOrder sortOrder) throws ComException;

    IDispatch getApplication() throws ComException;

    BStr getName() throws ComException;

    void setTitle(BStr title) throws ComException;

    ConnectionMode getSelectionObject() throws ComException;

    ViewMode getViewState() throws ComException;

    void setLocation(CursorType cursorType) throws ComException;

    /**
     * Takes four separate Int values in x, y, width, height order rather than one rectangle type.
     */
    void setBounds(Int x, Int y, Int width, Int height) throws ComException;

    IDispatch getContainer() throws ComException;

    void setStatusText(BStr statusText) throws ComException;

    void setUrl(BStr url) throws ComException;

    void setState(Int32 state) throws ComException;

    BStr getStatusText() throws ComException;

    BStr getUrl() throws ComException;

    void setPanel(ArrayValue accessMode) throws ComException;

    CursorType getRect() throws ComException;

    SortOrder getFrame() throws ComException;

    BStr getCaption() throws ComException;

    Int32 getFlags() throws ComException;
}
