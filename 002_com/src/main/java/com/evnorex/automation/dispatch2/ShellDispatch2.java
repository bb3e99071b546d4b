/*
 * Implements both ConfigSource and TableDispatch over one COM interface pointer, so a single
 * instance can be handed to code expecting either type. Each method maps to one virtual-method
 * slot between 7 and 15, with each slot used once, and is called through
 * invokeStandardVirtualMethod. Getters allocate an empty result, pass a Pointer to it as the only
 * argument, and return it after the native call writes into it. deleteTable is the one call with
 * no arguments and no result. Slot numbers, not the order of the Java methods, decide which native
 * member runs.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.integration.win32.ole.automation.ConfigSource;
import com.evnorex.automation.dispatch2.ItemList;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * A proxy class for an IDispatch implementation. It can be used together with the
 * com.evnorex.integration.win32.ole.automation.* wrappers to provide an input parameter,
 * as well as a return type to methods of regular COM objects.
 */
public final class ShellDispatch2 extends IDispatchImpl implements ConfigSource, com.evnorex.ole.automation2.TableDispatch
{
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Initialised once per class load and shared by all instances through getIID; a failing
     * IID.create stops the class from loading.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public IID getIID()
    {
        return iid;
    }

    public ShellDispatch2()
    {
    }

    protected ShellDispatch2(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public ShellDispatch2(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx) throws ComException
    {
        super(clsid, impl, clsctx);
    }

    public ShellDispatch2(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public ShellDispatch2(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * Creates a new instance of this class, sharing the native peer with this object.
     *
     * @return a new instance of this class
     */
    @Override
    public Object clone()
    {
        // The argument `this` resolves to the protected IUnknownImpl constructor, the more
        // specific of the two overloads that accept it.
        return new ShellDispatch2(this);
    }

    @Override
    public Int32 getTableCount() throws ComException {
        Int32 result = new Int32();
        // Slot 14 writes the count into a fresh Int32 through the pointer; the value is meaningful
        // only after the call returns.
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public BStr getTableTitle() throws ComException {
        BStr result = new BStr();
        // getTableTitle at slot 12 and getTableName at slot 11 both return a BStr but read
        // different native members, so swapping their indices would quietly swap the strings.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void deleteTable() throws ComException {
        // An empty Parameter array means the native method gets no arguments beyond the interface
        // itself; adding one would pass a value the native side does not expect.
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{}
        );
    }

    @Override
    public IDispatch getTableParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public WorkbookDispatch2 getTableStyle() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        // A ContainerDispatchImpl is filled and returned as WorkbookDispatch2, the same concrete
        // type the other classes here use for slot 7.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public ItemList getTableCells() throws ComException {
        com.evnorex.automation.dispatch2.ItemList result = new com.evnorex.automation.dispatch2.ItemList();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public ColorEnum getTableRange() throws ComException {
        // ColorEnum is both the declared and the filled type; the native code writes the value
        // through the pointer straight into it.
        ColorEnum result = new ColorEnum();
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public BStr getTableName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public OfficeConstants getTableRows() throws ComException {
        OfficeConstants result = new OfficeConstants();
        // Slot 8 fills an OfficeConstants object, matching what every other class in this package
        // reads from slot 8.
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }
}
