package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ApplicationInterface3;
import com.evnorex.ole.automation.Item;
import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation.impl.WorkbookDispatchImpl;
import com.jniwrapper.Const;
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

/**
 * Wrapper of the COM interface ApplicationInterface3: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ApplicationInterface3Impl extends IDispatchImpl implements ApplicationInterface3
{
    public ApplicationInterface3Impl()
    {
    }

    public ApplicationInterface3Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ApplicationInterface3Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ApplicationInterface3Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ApplicationInterface3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ApplicationInterface3Impl(this);
    }

    public Profile getItemByName(Variant name) throws ComException
    {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public Profile getParent() throws ComException
    {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Profile findByName(Variant name) throws ComException
    {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.WorkbookDispatch getSheets() throws ComException
    {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getWorkbook() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getSelection() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Item getFont() throws ComException
    {
        Item result = new Item();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Profile getWindow() throws ComException
    {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Profile getItem() throws ComException
    {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Profile getActiveObject() throws ComException
    {
        ProfileImpl result = new ProfileImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
