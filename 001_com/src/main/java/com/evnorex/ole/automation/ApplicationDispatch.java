/*
 * Declares a COM dispatch interface whose calls reach the underlying object through IDispatch;
 * every method declares ComException, and several return further wrappers from this package, such
 * as WorkbookDispatch and PropertyInterface, for moving on to related objects.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ApplicationDispatch extends IDispatch {
    /**
     * Computed once, when the interface is first initialized, by StringDecryptor; all implementers
     * share this single value.
     */
    String typeName = StringDecryptor.decryptString("");

    void setValue(Variant obj) throws ComException;
    IUnknown getUnknown() throws ComException;
    Variant getValue(Variant obj) throws ComException;
    WorkbookDispatch getDocument() throws ComException;
    void runMacro() throws ComException;
    Int32 getItemByName(BStr obj, Variant n) throws ComException;
    void invokeWithArgs(Variant args, Variant n) throws ComException;
    ComValueAccessor getItemByIndex(Int32 obj, Variant n) throws ComException;
    PropertyInterface getWindowArray(IUnknown[] obj, Int32 n) throws ComException;
    PropertyInterface getWindowItem(IUnknown obj, Int32 n) throws ComException;
}
