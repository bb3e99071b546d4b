/*
 * Extends IWordDocumentDispatch with getters that return IRange objects (first, last, active, by
 * key) and calls that open or fetch other wrappers by BStr name or Variant arguments. Items can be
 * set one at a time or passed together as an array.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComWindowOps
    extends IWordDocumentDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    /**
     * All nine Variant arguments are positional and none has a Java default, so every call site
     * passes nine values.
     */
    public abstract IWorksheet openWindow(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8)
        throws ComException;

    public abstract ComWorksheet getWindowAt(Variant variant)
        throws ComException;

    public abstract DispatchCellInterface getSelection()
        throws ComException;

    public abstract IRange getFirst()
        throws ComException;

    public abstract void setItems(IRange airange[])
        throws ComException;

    public abstract IRange getLast()
        throws ComException;

    public abstract Window2 openByName(BStr bstr, Variant variant, Variant variant1)
        throws ComException;

    public abstract Window2 getByName(BStr bstr)
        throws ComException;

    /**
     * Returns a BStr and takes three BStr values followed by two VariantBool switches, in that
     * order.
     */
    public abstract BStr openFile(BStr bstr, BStr bstr1, BStr bstr2, VariantBool variantbool, VariantBool variantbool1)
        throws ComException;

    public abstract IRange getActive()
        throws ComException;

    public abstract IRange getByKey(BStr bstr)
        throws ComException;

    public abstract void setItem(IRange irange)
        throws ComException;
}
