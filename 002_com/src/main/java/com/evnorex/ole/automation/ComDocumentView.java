/*
 * Adds to DispatchTextRangeInterface a read-only setter, a saved flag, a title and a set of
 * getters that each return a different dispatch wrapper type. All calls go through COM and throw
 * ComException on failure, and each getter's result arrives already typed.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComDocumentView
    extends DispatchTextRangeInterface
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    /**
     * No matching getter is declared in this interface.
     */
    public abstract void setReadOnly(VariantBool readOnly)
        throws ComException;

    public abstract Document2 getRange(Variant variant, Variant variant1)
        throws ComException;

    public abstract Comment getPageSetup()
        throws ComException;

    public abstract IWordDocumentExtDispatch getPane(Variant variant)
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;

    public abstract BoolDispatch getTabs2()
        throws ComException;

    public abstract VariantBool isSaved()
        throws ComException;

    public abstract Window2 getSheet()
        throws ComException;

    public abstract Collection2 getCaption()
        throws ComException;

    public abstract SessionHandle getMargins()
        throws ComException;
}
