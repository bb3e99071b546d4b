/*
 * Wraps a COM table interface, mapping each method to a fixed vtable slot from 7 to 22 on the
 * pointer held by the superclass. Getters allocate a fresh holder or wrapper, pass a Pointer to
 * it, and return it once the callee has filled it. Setters and sortBy pass their inputs by value,
 * or through Const for strings, and have no out argument. Results that are not given a specific
 * type, such as rows, cells and headers, are returned as plain IDispatch wrappers for late-bound
 * use.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DefaultItemType;
import com.evnorex.personal.outlook.api.ITable;

public class Table
        extends IDispatchImpl
        implements ITable
{
    public static final String INTERFACE_IDENTIFIER = "{0006300C-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public Table()
    {
    }

    protected Table(IUnknownImpl ptr) throws ComException {
        super(ptr);
    }

    public Table(IUnknown ptr)
            throws ComException
    {
        super(ptr);
    }

    public Table(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public Table(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, controllingUnknown, clsCtx);
    }

    public Application getApplication()
            throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        // Slot 7 is the first slot past the seven every dispatch interface inherits; the Pointer
        // lets the callee fill the new application wrapper.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
                Application == null ? PTR_NULL : new Pointer(Application) });
        return Application;
    }

    public ClassProperty getParamClass()
            throws ComException
    {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
                paramClass == null ? PTR_NULL : new Pointer(paramClass) });
        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession()
            throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
                Session == null ? PTR_NULL : new Pointer(Session) });
        return Session;
    }

    public IDispatch getParent()
            throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
                Parent == null ? PTR_NULL : new Pointer(Parent) });
        return Parent;
    }

    public Int32 getCount()
            throws ComException
    {
        Int32 Count = new Int32();
        // The row count arrives in an Int32 holder that is returned as is.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
                Count == null ? PTR_NULL : new Pointer(Count) });
        return Count;
    }

    public IDispatch getItem(Variant Index)
            throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        // Index is a Variant passed by value ahead of the out slot, and the item comes back as an
        // untyped dispatch wrapper.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
                Index, Item == null ? PTR_NULL : new Pointer(Item) });
        return Item;
    }

    public IUnknown getRawTable()
            throws ComException
    {
        IUnknownImpl RawTable = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
                RawTable == null ? PTR_NULL : new Pointer(RawTable) });
        return RawTable;
    }

    public IDispatch getRow()
            throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        // Takes no input, unlike getItem, and returns whatever dispatch object slot 14 writes out.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
                Item == null ? PTR_NULL : new Pointer(Item) });
        return Item;
    }

    public IDispatch getColumn()
            throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
                Item == null ? PTR_NULL : new Pointer(Item) });
        return Item;
    }

    public IDispatch getCell()
            throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
                Item == null ? PTR_NULL : new Pointer(Item) });
        return Item;
    }

    public IDispatch getHeader()
            throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
                Item == null ? PTR_NULL : new Pointer(Item) });
        return Item;
    }

    public void reset()
            throws ComException
    {
        // Sends an empty argument array, so slot 18 receives nothing beyond the interface pointer
        // itself.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[0]);
    }

    public void setColumns(BStr Columns)
            throws ComException
    {
        // A null column string becomes PTR_NULL; otherwise it is passed read-only through Const.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
                Columns == null ? PTR_NULL : new Const(Columns) });
    }

    public void sortBy(BStr Property, Variant Descending)
            throws ComException
    {
        // The property name follows the same null-to-PTR_NULL rule, and Descending is passed as a
        // Variant without conversion.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
                Property == null ? PTR_NULL : new Const(Property), Descending });
    }

    public DefaultItemType getDefaultItemType()
            throws ComException
    {
        DefaultItemType DefaultItemType = new DefaultItemType();
        // The item type is read into its own holder type and returned without conversion.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
                DefaultItemType == null ? PTR_NULL : new Pointer(DefaultItemType) });
        return DefaultItemType;
    }

    public void setDefaultItemType(DefaultItemType DefaultItemType)
            throws ComException
    {
        // The holder passed in is sent by value as the only argument, so the same type serves as
        // input here and as output in the getter.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
                DefaultItemType });
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone()
    {
        // This is an IUnknownImpl, so Java chooses the protected IUnknownImpl constructor for the
        // copy.
        return new Table(this);
    }
}
