/*
 * Automation interface for a window-like object. It exposes an active flag as VariantBool, a
 * Variant value and state, and typed navigation to the active pane, view, frame and document.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface WindowDispatch3 extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
    
    void setValue(final Variant p0) throws ComException;

    Document5 getActivePane() throws ComException;
    
    IDispatch getCaption() throws ComException;
    
    /**
     * Pairs with isActive; both use VariantBool.
     */
    void setActive(final VariantBool p0) throws ComException;
    
    OfficeConstants getView() throws ComException;
    
    /**
     * Returns a Variant, so the caller must check its actual COM type before using it.
     */
    Variant getState() throws ComException;
    
    VariantBool isActive() throws ComException;

    WorkbookDispatch2 getFrame() throws ComException;

    ValueEnumA getDocument() throws ComException;
}
