package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.IDispatchDocument;
import com.evnorex.ole.automation.ObjectDispatchB;
import com.evnorex.ole.automation.impl.ApplicationInterface2Impl;
import com.evnorex.ole.automation.impl.IDispatchDocumentImpl;
import com.evnorex.ole.automation.impl.WorkbookDispatchImpl;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ObjectDispatchB: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ObjectDispatchBImpl extends IDispatchImpl implements ObjectDispatchB
{
    public ObjectDispatchBImpl()
    {
    }

    public ObjectDispatchBImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ObjectDispatchBImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ObjectDispatchBImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ObjectDispatchBImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ObjectDispatchBImpl(this);
    }

    public void setAt(Int32 pPage, Variant values) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {pPage, values == null ? PTR_NULL : new Const(values)});
    }

    public void setItem(Variant objectNumber, Variant object) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {objectNumber == null ? PTR_NULL : new Const(objectNumber), object == null ? PTR_NULL : new Const(object)});
    }

    public IUnknown getOwner() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 getAt() throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ObjectDispatchB renameTo(BStr name) throws ComException
    {
        ObjectDispatchBImpl result = new ObjectDispatchBImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 findItem(Variant itemNumber) throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {itemNumber == null ? PTR_NULL : new Const(itemNumber), new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 getItem(Variant itemNumber) throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {itemNumber == null ? PTR_NULL : new Const(itemNumber), new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 getFirst() throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatchDocument getDocument() throws ComException
    {
        IDispatchDocumentImpl result = new IDispatchDocumentImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getSize() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 getNext() throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getParent() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.WorkbookDispatch getCollection() throws ComException
    {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 getEntry(Variant name) throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 addItem(Variant value) throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 getCurrent() throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 findByName(BStr name) throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public ApplicationInterface2 getLast() throws ComException
    {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
