/*
 * Declares a COM dispatch interface, named by its IID string, with getters for related automation
 * objects and two read-write pairs: isVisible and setVisible over VariantBool, and getValue and
 * setValue over Variant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface WindowDispatch7 extends IDispatch
{
    final String IID = StringDecryptor.decrypt("");

    Document5 getWindow() throws ComException;

    OfficeConstants getContainer() throws ComException;

    IDispatch getParent() throws ComException;

    /**
     * Returns VariantBool, the COM boolean, not a Java boolean; setVisible takes the same type.
     */
    VariantBool isVisible() throws ComException;

    WorkbookDispatch2 getChildren() throws ComException;

    Ribbon getSelection() throws ComException;

    Variant getValue( ) throws ComException;

    void setValue( Variant stay ) throws ComException;

    void setVisible( VariantBool stay ) throws ComException;
}
