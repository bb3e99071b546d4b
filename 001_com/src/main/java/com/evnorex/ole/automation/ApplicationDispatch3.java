/*
 * Declares the automation calls available on an application object through IDispatch: lifecycle
 * calls such as quit and activate, window position, size and state, identity values such as build,
 * version, name, path and caption, option and setting access, and a way down to the workbook.
 * Every method declares ComException, so callers must treat each call as one that can fail.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ApplicationDispatch3
    extends IDispatch
{
    /**
     * Computed once when the interface is initialized, from StringDecryptor.decryptXorString, and
     * shared by every implementation.
     */
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract void quit()
        throws ComException;

    public abstract Int32 getBuild()
        throws ComException;

    /**
     * Returns a WorkbookDispatch, which is how callers move from application-level calls to
     * workbook-level calls.
     */
    public abstract WorkbookDispatch getWorkbook()
        throws ComException;

    public abstract BStr getCaption()
        throws ComException;

    /**
     * Numeric values in this interface travel as jniwrapper Int32 objects rather than Java ints,
     * so callers wrap values going in and unwrap them coming out.
     */
    public abstract void setWindowState(Int32 int32)
        throws ComException;

    public abstract void minimize()
        throws ComException;

    /**
     * Takes an Int32 selector and returns a Variant, so the caller must check the Variant's type
     * before reading its value.
     */
    public abstract Variant getSetting(Int32 int32)
        throws ComException;

    public abstract Int32 getLeft()
        throws ComException;

    public abstract void maximize()
        throws ComException;

    /**
     * Writes take the same Int32 selector shape plus a Variant value, while getOptions returns a
     * separate ComFlagsC object.
     */
    public abstract void setOption(Int32 int32, Variant variant)
        throws ComException;

    public abstract void setLeft(Int32 int32)
        throws ComException;

    public abstract void restore()
        throws ComException;

    public abstract Int32 getVersion()
        throws ComException;

    public abstract void setDisplayMode(Int32 int32)
        throws ComException;

    public abstract ComFlagsC getOptions()
        throws ComException;

    public abstract void activate()
        throws ComException;

    public abstract Int32 getHeight()
        throws ComException;

    public abstract Int32 getWidth()
        throws ComException;

    public abstract BStr getPath()
        throws ComException;

    public abstract Int32 getTop()
        throws ComException;

    public abstract BStr getName()
        throws ComException;

    /**
     * Visibility comes back as VariantBool, the COM boolean type, rather than a Java boolean.
     */
    public abstract VariantBool isVisible()
        throws ComException;

    public abstract void refresh()
        throws ComException;

    public abstract void clear()
        throws ComException;

    public abstract void setIndex(Int32 int32)
        throws ComException;

    /**
     * Paired with setIndex, and both use Int32.
     */
    public abstract Int32 getIndex()
        throws ComException;

    public abstract void setZoom(Int32 int32)
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;

    /**
     * Paired with getTitle, and both carry the text as a BStr.
     */
    public abstract void setTitle(BStr bstr)
        throws ComException;
}
