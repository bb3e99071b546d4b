/*
 * Declares a dispatch interface, identified by IID, for one item. It exposes text, label and name
 * as BStr, numeric index, size, order, offset and count as Int32, and visible and read-only flags
 * as VariantBool. Items also carry a facade, a date, and Variant values addressed by Int32. Every
 * member may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface IDocumentItem
    extends IDispatch
{
    public static final String IID = StringDecoder.decrypt("");

    /**
     * getFacade pairs with setFacade for a single DocumentFacade, while setFacades takes an array.
     */
    DocumentFacade getFacade()
        throws ComException;

    BStr getText()
        throws ComException;

    void setFacade(DocumentFacade facade)
        throws ComException;

    Int32 getIndex()
        throws ComException;

    VariantBool isVisible()
        throws ComException;

    BStr getLabel()
        throws ComException;

    Int32 getSize()
        throws ComException;

    /**
     * Takes a VariantBool argument and returns a VariantBool result.
     */
    VariantBool validate(VariantBool variantbool)
        throws ComException;

    void setEnabled(VariantBool enabledWriteable)
        throws ComException;

    IDispatch getDispatch()
        throws ComException;

    BStr getName()
        throws ComException;

    /**
     * Formats a COM Date together with an Int32 and a Variant, and returns the text as BStr.
     */
    BStr formatDate(com.jniwrapper.win32.com.types.Date date, Int32 int32, Variant variant)
        throws ComException;

    Int32 getOrder()
        throws ComException;

    void activate()
        throws ComException;

    IDispatch getParent()
        throws ComException;

    Int32 getCount()
        throws ComException;

    IDispatch getOwner()
        throws ComException;

    VariantBool isReadOnly()
        throws ComException;

    void setLevel(Int32 int32)
        throws ComException;

    void setPosition(Int32 position)
        throws ComException;

    Int32 getOffset()
        throws ComException;

    /**
     * setDate and getDate use the COM Date type, written out in full to avoid a clash with other
     * Date classes.
     */
    void setDate(com.jniwrapper.win32.com.types.Date date)
        throws ComException;

    com.jniwrapper.win32.com.types.Date getDate()
        throws ComException;

    /**
     * getValue and setValue address a Variant by the same Int32 key.
     */
    Variant getValue(Int32 int32)
        throws ComException;

    void setValue(Int32 int32, Variant variant)
        throws ComException;

    void setFacades(DocumentFacade facades[])
        throws ComException;

}
