/*
 * Typed IDispatch contract for a template, exposing its name, owner, style sheet and owning
 * Document5, plus a saved flag.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Template extends IDispatch {

    final static String IID = unnamed.StringDecryptor.decrypt("");

    WorkbookDispatch2 getRange() throws ComException;

    BStr getName() throws ComException;

    Document5 getDocumentRef() throws ComException;

    IDispatch getOwner() throws ComException;

    OfficeConstants getStyleSheet() throws ComException;

    /**
     * Writes the VariantBool that isSavedFlag returns.
     */
    void setSaved(final VariantBool saveFlag) throws ComException;

    VariantBool isSavedFlag() throws ComException;
}
