/*
 * Declares the dispatch interface returned by RangeClass.createInstance and RangeClass.wrap,
 * identified by IID. It gives access to a ready flag, a count, and items reached by index, by id,
 * by name through openItem, or as the result of execute. Other members return the parent, root and
 * name as IDispatch and the content as IUnknown. Each call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;

public interface IDocument
    extends IDispatch
{
    public static final String IID = StringDecoder.decrypt("");

    VariantBool isReady()
        throws ComException;

    IUnknown getContent()
        throws ComException;

    /**
     * Looks an item up by its Int32 index and returns it as IDocumentItem.
     */
    IDocumentItem getItemAt(Int32 index)
        throws ComException;

    com.evnorex.ole.automation.ObjectDispatch getList()
        throws ComException;

    Int32 getSaved()
        throws ComException;

    void setHandleId(Int32 handleid)
        throws ComException;

    /**
     * Sends a command name with three Variant arguments and returns the resulting IDocumentItem.
     */
    IDocumentItem execute(BStr cmdname, Variant variant, Variant variant1, Variant variant2)
        throws ComException;

    Int32 getCount()
        throws ComException;

    IDocumentItem openItem(BStr cmdname)
        throws ComException;

    IDispatch getName()
        throws ComException;

    IUnknown queryUnknown()
        throws ComException;

    IDispatch getRootDispatch()
        throws ComException;

    /**
     * Looks an item up by its item id and, like getItemAt, returns an IDocumentItem.
     */
    IDocumentItem getItem(Int32 itemid)
        throws ComException;

    IDispatch getParent()
        throws ComException;
}
