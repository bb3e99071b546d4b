/*
 * Declares the typed Automation interface for a window object. It reads the window's caption,
 * title, name, index, position and state flags, and writes its caption, title, index, position and
 * flags. Actions activate, close, maximize or arrange windows. Related objects come back as other
 * dispatch interfaces of this package, findWindowByName returns a DocumentDispatch9, and every
 * member can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface WindowDispatch5 extends IDispatch {

    /**
     * Resolved once by StringDecryptor.decrypt.
     */
    public static final String WINDOW_NAME = StringDecryptor.decrypt("");

    public abstract void activateWindow() throws ComException;

    public abstract Int32 getWindowIndex() throws ComException;

    /**
     * Takes a BStr name plus the OrientKind type that getWindowView returns.
     */
    public abstract DocumentDispatch9 findWindowByName(BStr name, OrientKind kind) throws ComException;

    public abstract BStr getWindowCaption() throws ComException;

    public abstract void closeWindow() throws ComException;

    public abstract OrientKind getWindowView() throws ComException;

    public abstract OfficeConstants getWindowDocument() throws ComException;

    public abstract VariantBool isWindowVisible() throws ComException;


    public abstract void setWindowDate(Date value) throws ComException;

    public abstract ScriptDispatch getWindowHeight() throws ComException;


    /**
     * Takes the same Int32 type that getWindowIndex returns, so an index read there can be written
     * back.
     */
    public abstract void setWindowIndex(Int32 value) throws ComException;

    public abstract FolderDispatch2 getWindowSelection() throws ComException;

    public abstract void setWindowTitle(BStr value) throws ComException;

    public abstract BStr getWindowName() throws ComException;

    public abstract void setWindowActive(VariantBool value) throws ComException;

    /**
     * Returns WorkbookDispatch, while getWindowFrame returns WorkbookDispatch2.
     */
    public abstract WorkbookDispatch getWindowState() throws ComException;

    public abstract VariantBool isWindowMaximized() throws ComException;

    public abstract WorkbookDispatch2 getWindowFrame() throws ComException;

    public abstract VariantBool isWindowFullScreen() throws ComException;

    public abstract VariantBool isWindowSplit() throws ComException;

    /**
     * setWindowCaption and setWindowCaptionText are separate members that both take a BStr;
     * getWindowCaption reads the caption back.
     */
    public abstract void setWindowCaption(BStr value) throws ComException;

    public abstract void setWindowLeft(Int32 value) throws ComException;

    public abstract void setWindowScrollable(VariantBool value) throws ComException;

    public abstract Int32 getWindowTop() throws ComException;

    public abstract void setWindowBordered(VariantBool value) throws ComException;

    public abstract void setWindowCaptionText(BStr value) throws ComException;

    public abstract Document5 getWindowParent() throws ComException;

    /**
     * arrangeWindows, maximizeWindow, activateWindow and closeWindow take no arguments and return
     * nothing, so a failure shows only as ComException.
     */
    public abstract void arrangeWindows() throws ComException;

    public abstract IDispatch getWindowApplication() throws ComException;

    public abstract BStr getWindowTitle() throws ComException;

    public abstract void setWindowCategory(BStr value) throws ComException;

    public abstract BStr getWindowStatus() throws ComException;

    public abstract void maximizeWindow() throws ComException;

    public abstract BorderStyle getWindowPanesCount() throws ComException;

    /**
     * getWindowPanes and getWindowZoom both return WorksheetDispatch, the type that
     * DocumentDispatch8.getRows also returns.
     */
    WorksheetDispatch getWindowPanes() throws ComException;

    WorksheetDispatch getWindowZoom() throws ComException;
}
