package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Font2;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface Font2: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class Font2Impl extends IDispatchImpl implements Font2
{
    public Font2Impl()
    {
    }

    public Font2Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public Font2Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Font2Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public Font2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new Font2Impl(this);
    }

    public com.evnorex.ole.automation2.new RangeDispatch2Impl() throws ComException
    {
        com.evnorex.ole.automation2.new result = new com.evnorex.ole.automation2.new();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.new Document6Impl() throws ComException
    {
        com.evnorex.ole.automation2.new result = new com.evnorex.ole.automation2.new();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.new IStyleDispatch() throws ComException
    {
        com.evnorex.ole.automation2.new result = new com.evnorex.ole.automation2.new();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.new IDispatchImpl() throws ComException
    {
        com.evnorex.ole.automation2.new result = new com.evnorex.ole.automation2.new();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.new VariantBool() throws ComException
    {
        com.evnorex.ole.automation2.new result = new com.evnorex.ole.automation2.new();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.new ErrorCodeEnum() throws ComException
    {
        com.evnorex.ole.automation2.new result = new com.evnorex.ole.automation2.new();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.new Int32() throws ComException
    {
        com.evnorex.ole.automation2.new result = new com.evnorex.ole.automation2.new();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.new Font2(com.evnorex.ole.automation2.thi s) throws ComException
    {
        com.evnorex.ole.automation2.new result = new com.evnorex.ole.automation2.new();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {s, new Pointer(result)});
        return result;
    }
}
