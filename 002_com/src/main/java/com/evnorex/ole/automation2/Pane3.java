/*
 * Typed IDispatch contract for a pane. Its PaneDispatch members come as a single setter, an array
 * setter and a getter, and every call can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Pane3 extends IDispatch {

    /**
     * Computed by a method call when the interface initializes, so it is not a compile-time
     * constant.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    IDispatch getWindowObject() throws ComException;

    void setMaximized(VariantBool maximized)  throws ComException;

    Document5 getDocumentRef() throws ComException;

    OfficeConstants getViewMode() throws ComException;

    VariantBool isActive() throws ComException;

    void setPaneItem(PaneDispatch paneDispatch) throws ComException;

    WorkbookDispatch2 getRect() throws ComException;

    /**
     * Array form of setPaneItem, using the same PaneDispatch type.
     */
    void setPaneItems(final PaneDispatch[] paneDispatches) throws ComException;

    PaneDispatch getPaneItem() throws ComException;

    ValueEnumA getPaneList() throws ComException;
}
