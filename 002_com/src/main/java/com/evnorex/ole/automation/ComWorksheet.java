/*
 * COM dispatch interface whose members mostly hand back IRange objects (cells, range, default,
 * next, or by a Variant key), plus a row wrapper, a format wrapper, an Int32 index and two untyped
 * IUnknown links to other objects.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ComWorksheet
    extends IDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract ObjectDispatch getRows()
        throws ComException;

    public abstract IRange getCells()
        throws ComException;

    public abstract IRange getRange()
        throws ComException;

    /**
     * Returns an untyped IUnknown; query it for a concrete interface before calling methods on it.
     */
    public abstract IUnknown getOwner()
        throws ComException;

    public abstract DispatchWorkbookInterface getFormat()
        throws ComException;

    public abstract Int32 getIndex()
        throws ComException;

    public abstract IRange getItem(Variant variant)
        throws ComException;

    public abstract IUnknown getParentObject()
        throws ComException;

    public abstract IRange getDefault()
        throws ComException;

    public abstract IRange getNext()
        throws ComException;

    /**
     * Returns an IRange like getItem and takes the same kind of Variant parameter.
     */
    public abstract IRange setItem(Variant variant)
        throws ComException;
}
