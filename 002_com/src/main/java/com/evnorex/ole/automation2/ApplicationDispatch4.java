/*
 * Java view of an application-level automation dispatch interface. Each method stands for a COM
 * property or method call, returns a JNIWrapper automation type or another binding, and declares
 * ComException for failures.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface ApplicationDispatch4 extends IDispatch {

    /**
     * ProgID computed once when the interface is initialized, from the StringDecryptor.decrypt
     * result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    OfficeConstants getConstants() throws ComException;

    CellDispatch getCellItem() throws ComException;

    Document5 getDocument() throws ComException;

    ApplicationDispatch4 getApplication(BStr name) throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    CellDispatch getActiveCell() throws ComException;

    IDispatch getParent() throws ComException;

    /**
     * Looks an item up by numeric index and returns it as a Variant, so the caller checks the
     * Variant's type before using it.
     */
    Variant getValue(Int32 index) throws ComException;

    Selection getSelection() throws ComException;

    CellDispatch getCellByName(BStr name) throws ComException;

    Int32 getCount() throws ComException;

    void setProperty(BStr name, Variant value) throws ComException;

    VariantBool isEnabled() throws ComException;

    void quit() throws ComException;

}
