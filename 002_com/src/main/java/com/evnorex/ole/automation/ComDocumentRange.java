/*
 * COM dispatch interface that yields ElementAccessor objects, either opened from a BStr plus
 * Variant options or fetched or found by a Variant key, alongside a count, a settable name and the
 * owning object as an untyped IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ComDocumentRange
    extends IDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract ElementAccessor openDocument(BStr bstr, Variant variant)
        throws ComException;

    /**
     * Extended form of openDocument that adds a ShapeType and a second Variant argument.
     */
    public abstract ElementAccessor openDocumentEx(BStr bstr, ShapeType shapetype, Variant variant, Variant variant1)
        throws ComException;

    public abstract ElementAccessor getDocument(Variant variant)
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    public abstract ElementAccessor findDocument(Variant variant)
        throws ComException;

    public abstract void setName(BStr bstr)
        throws ComException;

    public abstract IUnknown getOwner()
        throws ComException;
}
