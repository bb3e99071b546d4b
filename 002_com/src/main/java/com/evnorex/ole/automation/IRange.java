/*
 * Declares a COM interface, identified by IID, that extends IWordDocumentDispatch for a range. It
 * offers readable and writable BStr text, an address, empty and collapsed flags, and links to a
 * worksheet, a document extension, an IRange2 and a window.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface IRange
    extends IWordDocumentDispatch
{
    public static final String IID = StringDecoder.decrypt("");

    VariantBool isEmpty()
        throws ComException;

    void setEnabled(VariantBool variantbool)
        throws ComException;

    BStr getText()
        throws ComException;

    void setText(BStr bstr)
        throws ComException;

    ComWorksheet getWorksheet()
        throws ComException;

    VariantBool isCollapsed()
        throws ComException;

    IWordDocumentExtDispatch getDocumentExt()
        throws ComException;

    IRange2 getRange2()
        throws ComException;

    /**
     * Takes a BStr argument and returns the matching Window2.
     */
    Window2 getWindow(BStr previous)
        throws ComException;

    BStr getAddress()
        throws ComException;
}
