/*
 * Exposes a COM Session object to Java: every method packs its arguments into a Parameter array
 * and passes it to invokeStandardVirtualMethod with a fixed slot number. Methods that return
 * something first create an empty Java object. They pass a Pointer to it so the native call writes
 * the answer into it, then return that same object. getItems hands back its answer as an
 * ItemProxy, the SessionItem wrapper.
 */
package com.evnorex.automation;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.SessionItem;

// COM wrapper for Session; each call goes to the interface's vtable slot given as the first argument.
public final class CollectionProxy extends DispatchWrapper
    implements com.evnorex.com.interop.Session
{
    /**
     * Public identifier computed once at class load by StringDecoder.decode; nothing in this class
     * reads it.
     */
    public static final String PROG_ID = unnamed.StringDecoder.decode(""); //$NON-NLS-1$
    /**
     * Built once at class load and shared by every instance through getIID.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecoder.decode("")); //$NON-NLS-1$

    @Override
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    @Override
    public void refresh()
        throws ComException
    {
        // Slots 9 to 12 are each used once here; the numbers must follow the COM interface's
        // method order, not the order of the methods in this class.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[0]);
    }

    @Override
    public IDispatch getDispatch()
        throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl result = new IDispatchImpl();
        // result was just created, so a Pointer to it is always passed; the native call fills it
        // and the same object is returned.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    public CollectionProxy(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public SessionItem getItems()
        throws ComException
    {
        com.evnorex.automation.ItemProxy result = new ItemProxy();
        // An empty ItemProxy from its no-argument constructor is filled by the slot-10 call, so
        // the caller gets a typed SessionItem wrapper, not a bare IDispatch.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public Object clone()
    {
        // The copy is made through the protected IUnknownImpl constructor with this as the source.
        return new CollectionProxy(this);
    }

    public CollectionProxy(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    /**
     * Makes an empty instance of the kind these proxies pass by Pointer for a native call to fill.
     */
    public CollectionProxy()
    {
    }

    public CollectionProxy(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    @Override
    public void close()
        throws ComException
    {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[0]);
    }

    protected CollectionProxy(IUnknownImpl source)
        throws ComException
    {
        super(source);
    }
}
