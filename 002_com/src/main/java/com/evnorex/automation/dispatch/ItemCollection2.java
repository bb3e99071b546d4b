/*
 * Wraps a COM collection whose items come back as RangeDispatch wrappers. getCount reads slot 7,
 * getItem and getItemAt take an Int32 index into slots 8 and 9, and getUnknown reads slot 10 into
 * a bare IUnknownImpl. Every read fills a freshly made wrapper through a pointer and returns it;
 * DocumentProxy2.getCaption is one source of instances.
 */
package com.evnorex.automation.dispatch;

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
import com.evnorex.ole.automation.Collection2;
import com.evnorex.ole.automation.RangeFacade;
import unnamed.StringDecryptor;

public final class ItemCollection2 extends IDispatchImpl implements Collection2
{
    public static final String progId = StringDecryptor.decrypt("");
    
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    @Override
    public RangeFacade getItem(Int32 index) throws ComException
    {
        final RangeDispatch result = new RangeDispatch();
        // The index is passed before the out-pointer and is not checked here; range checking is
        // left to the native method.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{
            index, result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    protected ItemCollection2(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }


    public ItemCollection2(IUnknown parent) throws ComException
    {
        super(parent);
    }


    public ItemCollection2()
    {
    }


    public ItemCollection2(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }


    @Override
    public IUnknown getUnknown() throws ComException
    {
        // The result is returned only as a plain IUnknownImpl; nothing here queries it for another
        // interface.
        final IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    public ItemCollection2(CLSID clsid, IUnknownImpl parent, ClsCtx context) throws ComException
    {
        super(clsid, parent, context);
    }


    @Override
    public Int32 getCount() throws ComException
    {
        final Int32 result = new Int32();
        // Int32 is filled in place like the other results, so the count is read from the returned
        // holder, not a Java int.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public Object clone()
    {
        return new ItemCollection2(this);
    }


    @Override
    public RangeFacade getItemAt(Int32 index) throws ComException
    {
        // Identical in shape to getItem but bound to slot 9; only the slot separates which native
        // member answers.
        final RangeDispatch result = new RangeDispatch();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{
            index, result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    public IID getIID()
    {
        return interfaceId;
    }
}
