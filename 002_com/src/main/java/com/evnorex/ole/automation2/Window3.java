/*
 * Typed IDispatch contract for a window, exposing its document, panes, view and frame wrappers,
 * plus a visibility flag.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Window3 extends IDispatch {

    /**
     * Computed by a method call when the interface initializes, so it is not a compile-time
     * constant.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    WorkbookDispatch2 getView() throws ComException;

    Document5 getDocument() throws ComException;

    WorksheetDispatch getPanes() throws ComException;

    IDispatch getWindowObject() throws ComException;

    VariantBool isVisible() throws ComException;

    /**
     * Writes the VariantBool that isVisible returns.
     */
    void setVisible(VariantBool visible) throws ComException;

    ComEnumErrorCode getRibbon() throws ComException;

    OfficeConstants getFrame() throws ComException;
}
