/*
 * Wraps a COM interface reached through vtable slots 7 to 14 on the base IDispatchImpl: six
 * getters, one setter and one lookup. Each getter builds an empty object of the concrete class it
 * returns, passes a Pointer to it so the native method can write into it, and returns it. openView
 * sends its Variant first and the out-parameter second, while setActive passes its Variant as the
 * only argument. A static block builds the single IID that every instance reports.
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
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ViewDispatch2;
import unnamed.StringDecryptor;

/* COM dispatch wrapper; each accessor invokes the matching vtable slot and returns its out-parameter. */
public final class ItemDispatch3
extends IDispatchImpl
implements ViewDispatch2
{
    public static final String PROG_ID = StringDecryptor.decrypt("");

    private static final IID INTERFACE_IID;
    static 
    {
		String iid = "";
		// Runs once when the class loads, so every instance and clone returns the same IID.
		INTERFACE_IID = IID.create(StringDecryptor.decrypt(iid));
    }

    public ItemDispatch3(CLSID clsid, IUnknownImpl parent, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, parent, clsCtx);
    }

    public ItemDispatch3(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public ItemDispatch3(IUnknown unknownImpl) throws ComException
    {
        super(unknownImpl);
    }

    public ItemDispatch3()
    {
        super();
    }

    protected ItemDispatch3(IUnknownImpl unknownImpl) throws ComException
    {
        super(unknownImpl);
    }

    @Override
    public Object clone()
    {
        // Copies via the protected constructor using this wrapper, not by creating a new object
        // from a CLSID.
        return new ItemDispatch3(this);
    }

    public IID getIID()
    {
        return INTERFACE_IID;
    }

    @Override
    public OfficeConstants getRange()
            throws ComException
    {
        final OfficeConstants value = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getApplication()
            throws ComException
    {
        final IDispatchImpl value = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getFrame()
            throws ComException
    {
        // Frame uses slot 7, the first after the seven slots occupied by the inherited IUnknown
        // and IDispatch methods.
        final ContainerDispatchImpl value = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getSheets()
            throws ComException
    {
        final ComDispatchObject value = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public Int32 getIndex()
            throws ComException
    {
        // The index comes back wrapped in an Int32 rather than as a Java int.
        final Int32 value = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public IUnknown getOwner()
            throws ComException
    {
        // Owner is returned as a bare IUnknownImpl, so only the IUnknown type is exposed to the
        // caller.
        final IUnknownImpl value = new IUnknownImpl();
        invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setActive(Variant v)
            throws ComException
    {
        // The Variant goes in as is, with no out-parameter, at slot 13, between openView at 12 and
        // getOwner at 14.
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

    @Override
    public com.evnorex.ole.automation2.EventDispatch openView(Variant sheet_num)
            throws ComException
    {
        final EventObjectWrapper value = new EventObjectWrapper();
        // sheet_num must come before the Pointer, because the native method reads its input first
        // and writes the result through the second argument.
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[]
            {
                sheet_num,
                new Pointer(value),
            });
        return value;
    }

}
