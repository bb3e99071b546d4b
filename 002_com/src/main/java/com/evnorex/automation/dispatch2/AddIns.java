package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemApi;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IItemCollection2: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class AddIns extends IDispatchImpl implements IItemCollection2
{
    public AddIns()
    {
    }

    public AddIns(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public AddIns(IUnknown that) throws ComException
    {
        super(that);
    }

    public AddIns(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public AddIns(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new AddIns(this);
    }

    public void setItem(Variant paramVariant) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {paramVariant == null ? PTR_NULL : new Const(paramVariant)});
    }

    public ItemApi add(IDispatch[] paramArrayOfIDispatch) throws ComException
    {
        ShapeImpl result = new ShapeImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {paramArrayOfIDispatch == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) paramArrayOfIDispatch)), new Pointer(result)});
        return result;
    }

    public Document5 getDocument() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ItemApi add(IDispatch paramIDispatch) throws ComException
    {
        ShapeImpl result = new ShapeImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {paramIDispatch == null ? PTR_NULL : new Const((Parameter) paramIDispatch), new Pointer(result)});
        return result;
    }

    public ItemApi add(Variant paramVariant) throws ComException
    {
        ShapeImpl result = new ShapeImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {paramVariant == null ? PTR_NULL : new Const(paramVariant), new Pointer(result)});
        return result;
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch2 getApplication() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
