/*
 * Lists a sheet's typed automation calls. getDocument takes a Variant argument and returns the
 * Automation type, while getOwnerDocument returns the Document6 wrapper used elsewhere in this
 * package. setData writes a Variant and has no getter here.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;
import com.evnorex.com.interop.Automation;

public interface SheetDispatch extends IDispatch
{

    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract ErrorCodeEnum getErrorCode()
        throws ComException;

    public abstract IUnknown getUnknown()
        throws ComException;

    public abstract void setData(Variant variant)
        throws ComException;

    public abstract Automation getDocument(Variant variant)
        throws ComException;

    public abstract Document6 getOwnerDocument()
        throws ComException;

    public abstract ApplicationDispatchFull getApplication()
        throws ComException;

    public abstract IDispatch getParentObject()
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;
}
