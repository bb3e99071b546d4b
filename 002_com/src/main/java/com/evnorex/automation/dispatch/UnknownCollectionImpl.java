/*
 * Wraps a COM interface derived directly from IUnknown, so its own members start at vtable slot 3,
 * right after the three IUnknown slots. The single-item calls send an IUnknown, wrapped in Const
 * or sent as a null pointer, followed by an Int32 index. The array calls pack their IUnknown array
 * into a ComplexArray and send it in the item position. All four calls are void, and failures
 * surface as ComException.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComUnknownList;

/**
 * COM wrapper; the array overloads share the vtable slots of the single-item calls.
 */
public final class UnknownCollectionImpl
    extends IUnknownImpl
    implements ComUnknownList
{
    public static final String PROGID = unnamed.StringDecryptor.decrypt("");

    private final static IID INTERFACE_ID15 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public UnknownCollectionImpl() {
    }

    public UnknownCollectionImpl(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    public UnknownCollectionImpl(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    protected UnknownCollectionImpl(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    public UnknownCollectionImpl(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    @Override
    public void removeItem(IUnknown item, Int32 idx)
        throws ComException
    {
        // removeItem uses slot 3, the first member after IUnknown.
        invokeStandardVirtualMethod(3, (byte) 0x2, new Parameter[]{ ((item) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (item)))), idx });
    }

    @Override
    public void insertItem(IUnknown item, Int32 idx)
        throws ComException
    {
        // insertItem uses slot 4.
        invokeStandardVirtualMethod(4, (byte) 0x2, new Parameter[]{ ((item) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (item)))), idx });
    }

    @Override
    public void insertItems(IUnknown a[], Int32 idx)
        throws ComException
    {
        // The ComplexArray is freshly built and so is never null, which means the PTR_NULL branch
        // on the next line is never taken.
        ComplexArray ia = new ComplexArray((Parameter[]) a);
        // The packed array takes the item position in slot 3, followed by the index.
        invokeStandardVirtualMethod(3, (byte) 0x2, new Parameter[]{ ((ia) == null ? PTR_NULL : ((Parameter) new Const(ia))), idx });
    }

    @Override
    public void removeItems(IUnknown a[], Int32 idx)
        throws ComException
    {
        ComplexArray ia = new ComplexArray((Parameter[]) a);
        // The same layout goes to slot 4: the array in the item position, then the index.
        invokeStandardVirtualMethod(4, (byte) 0x2, new Parameter[]{ ((ia) == null ? PTR_NULL : ((Parameter) new Const(ia))), idx });
    }

    public IID getIID() {
        return INTERFACE_ID15;
    }

    @Override
    public Object clone() {
        // Builds a new wrapper from this one through the protected IUnknownImpl constructor.
        return new UnknownCollectionImpl(this);
    }

}
