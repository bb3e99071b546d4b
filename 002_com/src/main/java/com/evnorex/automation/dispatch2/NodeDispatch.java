/*
 * Wraps a native COM collection-style interface and maps each of its methods to a fixed vtable
 * slot from 7 to 14 through invokeStandardVirtualMethod. Getters fill a freshly allocated wrapper
 * through a Pointer and return it, while setters pass their value directly. Calls share no Java
 * state beyond the wrapped native pointer.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.IComItems;
import com.evnorex.ole.automation2.OfficeConstants;

public final class NodeDispatch extends IDispatchImpl implements IComItems
{
    public NodeDispatch()
    {
    }

    protected NodeDispatch(IUnknownImpl nativePeer) throws ComException
    {
        super(nativePeer);
    }

    public NodeDispatch(CLSID coClass, ClsCtx clsCtx) throws ComException
    {
        super(coClass, clsCtx);
    }

    @Override
    public Object clone()
    {
        // Overload resolution picks the protected IUnknownImpl constructor, because this wrapper
        // is itself an IUnknownImpl.
        return new NodeDispatch(this);
    }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Creates and returns a new NodeDispatch
     *
     * @param iUnknown an IUnknown instance
     * @throws ComException if any errors are encountered
     */
    public NodeDispatch(IUnknown iUnknown) throws ComException
    {
        super(iUnknown);
    }

    public NodeDispatch(CLSID coClass, IUnknownImpl nativePeer, ClsCtx clsCtx)
            throws ComException
    {
        super(coClass, nativePeer, clsCtx);
    }

    public static final String progId = unnamed.StringDecryptor.decrypt("");
    /**
     * These constants are computed once at class initialization; getIID returns interfaceId.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getPane()
            throws ComException
    {
        ContainerDispatchImpl out = new ContainerDispatchImpl();
        // Slots 7 to 10 return the same concrete wrapper types (ContainerDispatchImpl,
        // OfficeConstants, ComDispatchObject and IDispatchImpl) as the first four slots of the
        // other dispatch classes in this package.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.OfficeConstants getFolders()
            throws ComException
    {
        OfficeConstants out = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getEntries()
            throws ComException
    {
        ComDispatchObject out = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getEnumerator()
            throws ComException
    {
        IDispatchImpl out = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.Int32 getItemCount()
            throws ComException
    {
        Int32 out = new Int32();
        // The item count is written into the Int32 wrapper by the callee.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getItemByVariant(com.jniwrapper.win32.automation.types.Variant item)
            throws ComException
    {
        IDispatchImpl out = new IDispatchImpl();
        // The Variant key goes by value ahead of the out pointer. getItem at slot 13 has the
        // identical shape, so only the slot number tells the two calls apart.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            item, (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getItem(com.jniwrapper.win32.automation.types.Variant item)
            throws ComException
    {
        IDispatchImpl out = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            item, (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setItemIndex(com.jniwrapper.Int32 itemIndex)
            throws ComException
    {
        // The index is passed as an Int32 value; nothing is returned.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            itemIndex
        });
    }

}
