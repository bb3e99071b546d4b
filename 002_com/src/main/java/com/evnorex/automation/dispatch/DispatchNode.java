package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.IComCollection;
import com.evnorex.ole.automation.Macro;
import com.evnorex.ole.automation.Outline;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IComCollection: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class DispatchNode extends IDispatchImpl implements IComCollection
{
    public DispatchNode()
    {
    }

    public DispatchNode(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public DispatchNode(IUnknown that) throws ComException
    {
        super(that);
    }

    public DispatchNode(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public DispatchNode(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new DispatchNode(this);
    }

    public Int32 getCollectionCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCollectionName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Outline getCollectionItem(Int32 args) throws ComException
    {
        Outline result = new Outline();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {args, new Pointer(result)});
        return result;
    }

    public Outline getCollectionEntry(Int32 args) throws ComException
    {
        Outline result = new Outline();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {args, new Pointer(result)});
        return result;
    }

    public IUnknown getCollectionOwner() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Macro getCollectionRange() throws ComException
    {
        Macro result = new Macro();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
