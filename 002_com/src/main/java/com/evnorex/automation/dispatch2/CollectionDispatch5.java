/*
 * Wraps a COM interface exposing a range, parent, count, properties, format and a lookup, each
 * fetched by calling a numbered vtable slot on the base IDispatchImpl. Every getter creates an
 * empty wrapper of the concrete type it returns and passes a Pointer to it as the call's
 * out-parameter. It returns that wrapper once the call has written into it. findLink is the one
 * call with an input: its Variant goes first and the out-parameter last. A static block builds one
 * IID that all instances share.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ItemDispatch;
import unnamed.StringDecryptor;

/* COM dispatch wrapper; each accessor invokes the matching vtable slot and returns its out-parameter. */
public final class CollectionDispatch5
extends IDispatchImpl
implements ItemDispatch
{
    private static final IID INTERFACE_IID;
    static 
    {
		String iid = "";
		// Evaluated once when the class loads, so getIID returns the same IID object on every
		// call.
		INTERFACE_IID = IID.create(StringDecryptor.decrypt(iid));
    }

    public static final String PROG_ID = StringDecryptor.decrypt("");

    public CollectionDispatch5(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, impl, clsCtx);
    }

    public CollectionDispatch5(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public CollectionDispatch5(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public CollectionDispatch5()
    {
        super();
    }

    protected CollectionDispatch5(IUnknownImpl iUnknownImpl) throws ComException
    {
        super(iUnknownImpl);
    }

    @Override
    public Object clone()
    {
        // The copy is made from this wrapper through the protected IUnknownImpl constructor rather
        // than from a CLSID.
        return new CollectionDispatch5(this);
    }

    public IID getIID()
    {
        return INTERFACE_IID;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getRange()
            throws ComException
    {
        // The declared return type is the Document5 interface, but the object filled and returned
        // is a ComDispatchObject from this package.
        final ComDispatchObject lpDisp = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[]
            {
                new Pointer(lpDisp),
            });
        return lpDisp;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getParent()
            throws ComException
    {
        // A plain IDispatchImpl is enough here because the caller only receives the generic
        // IDispatch type.
        final IDispatchImpl value = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public Int32 getCount()
            throws ComException
    {
        final Int32 value = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getProperties()
            throws ComException
    {
        final ContainerDispatchImpl value = new ContainerDispatchImpl();
        // Slot 7 is the lowest index used here, the first after the seven slots taken by the
        // inherited IUnknown and IDispatch methods.
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public CollectionObject getFormat()
            throws ComException
    {
        final CollectionObject value = new CollectionObject();
        invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookInterface findLink(Variant pDocument)
            throws ComException
    {
        final DocumentDispatch4 value = new DocumentDispatch4();
        // Argument order matters: the native method receives pDocument first and the address of
        // the result second, so swapping them would hand the callee the wrong types.
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[]
            {
                pDocument,
                new Pointer(value),
            });
        return value;
    }

}
