/*
 * Typed IDispatch contract whose getters return other wrappers of this package (Document5,
 * WorkbookDispatch2, ValueEnumA, OfficeConstants) or raw COM values, and every call can fail with
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Addin2 extends IDispatch {

    /**
     * Its initializer is a method call, so this is not a compile-time constant: it is computed
     * when the interface is first initialized and is not inlined into callers.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    IDispatch getAddinObject() throws ComException;

    VariantBool isInstalled() throws ComException;

    ValueEnumA getTemplate() throws ComException;

    Document5 getDocumentRef() throws ComException;

    WorkbookDispatch2 getPathObject() throws ComException;

    OfficeConstants getSource() throws ComException;

    void setEnabled(VariantBool enabledFlag)  throws ComException;

    void setConfig(Variant setup) throws ComException;

    Variant getConfig() throws ComException;
}
