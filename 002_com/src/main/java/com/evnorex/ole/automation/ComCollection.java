/*
 * Describes a COM dispatch collection whose items come back as DispatchStringInterface, looked up
 * through a Variant key, with add, clear, count and enumerator operations. Every method is a COM
 * call that reports failure as ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ComCollection
    extends IDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract DispatchStringInterface getItem(Variant variant)
        throws ComException;

    public abstract void addItem(Variant variant)
        throws ComException;

    public abstract void clear()
        throws ComException;

    public abstract DispatchStringInterface getItemByName(Variant variant)
        throws ComException;

    /**
     * The result is an untyped IUnknown, so a caller must query it for a concrete interface before
     * use.
     */
    public abstract IUnknown getEnumerator()
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    public abstract DispatchStringInterface addObject(IDispatch idispatch)
        throws ComException;

    public abstract DispatchStringInterface addObjects(IDispatch aidispatch[])
        throws ComException;
}
