/*
 * Lists the typed calls a chart object accepts through IDispatch: property reads such as getTitle
 * and getWidth, a few writes such as setIndex and setDisplayName, and activate. Every method
 * declares ComException for a failed call.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ChartDispatch extends IDispatch
{

    /**
     * StringDecryptor.decrypt computes this when the interface is initialized; the compiler does
     * not inline it.
     */
    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract RangeDispatch getRange()
        throws ComException;

    public abstract Int32 getIndex()
        throws ComException;

    public abstract Document6 getDocument()
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    /**
     * getIndex and setIndex form a read/write pair over Int32. getDisplayName and setDisplayName
     * pair up over BStr, but setCaption has no getter here.
     */
    public abstract void setIndex(Int32 int32)
        throws ComException;

    public abstract ErrorCodeEnum getErrorCode()
        throws ComException;

    public abstract BorderEnum2 getBorderStyle()
        throws ComException;

    public abstract void setCaption(BStr bstr)
        throws ComException;

    /**
     * getSeries returns an untyped IDispatch, so callers attach it to a typed wrapper before
     * making typed calls on it.
     */
    public abstract IDispatch getSeries()
        throws ComException;

    public abstract void activate()
        throws ComException;

    public abstract BStr getText()
        throws ComException;

    public abstract IUnknown getUnknown()
        throws ComException;

    public abstract ApplicationDispatchFull getApplication()
        throws ComException;

    public abstract Int32 getWidth()
        throws ComException;

    public abstract ViewMode getViewMode()
        throws ComException;

    public abstract BStr getDisplayName()
        throws ComException;

    public abstract void setDisplayName(BStr bstr)
        throws ComException;
}
