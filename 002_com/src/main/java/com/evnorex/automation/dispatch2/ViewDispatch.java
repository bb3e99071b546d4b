/*
 * Wraps a native COM interface with five getters on vtable slots 7 to 11, each called through
 * invokeStandardVirtualMethod with a freshly allocated receiver behind a Pointer that the callee
 * fills in and the method returns.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.IComFilter;
import com.evnorex.ole.automation2.OfficeConstants;

public final class ViewDispatch extends IDispatchImpl implements IComFilter
{
    public ViewDispatch()
    {
    }

    protected ViewDispatch(IUnknownImpl nativePeer) throws ComException
    {
        super(nativePeer);
    }

    public ViewDispatch(CLSID coClass, ClsCtx clsCtx) throws ComException
    {
        super(coClass, clsCtx);
    }

    @Override
    public Object clone()
    {
        // Overload resolution selects the protected IUnknownImpl constructor, because this wrapper
        // is an IUnknownImpl.
        return new ViewDispatch(this);
    }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Creates and returns a new ViewDispatch
     *
     * @param iUnknown an IUnknown instance
     * @throws ComException if any errors are encountered
     */
    public ViewDispatch(IUnknown iUnknown) throws ComException
    {
        super(iUnknown);
    }

    public ViewDispatch(CLSID coClass, IUnknownImpl nativePeer, ClsCtx clsCtx)
            throws ComException
    {
        super(coClass, nativePeer, clsCtx);
    }

    public static final String progId = unnamed.StringDecryptor.decrypt("");
    /**
     * Computed once at class initialization; interfaceId is what getIID returns.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getPane()
            throws ComException
    {
        ContainerDispatchImpl out = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the seven IUnknown and IDispatch entries; it fills a
        // ContainerDispatchImpl, as in the sibling classes.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.OfficeConstants getItems()
            throws ComException
    {
        OfficeConstants out = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getChildren()
            throws ComException
    {
        ComDispatchObject out = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getTarget()
            throws ComException
    {
        // The plain IDispatchImpl receiver accepts any dispatch interface the callee returns at
        // slot 10.
        IDispatchImpl out = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getPattern()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr out = new com.jniwrapper.win32.automation.types.BStr();
        // The callee writes the string into the BStr wrapper; if the call fails, ComException
        // propagates and nothing is returned.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

}
