package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComCollection;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.Window4;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Dispatch wrapper for {@link IComCollection}.
 * Every call goes through the interface's virtual method slot given by {@code id}.
 */
final public class CollectionDispatch extends IDispatchImpl implements IComCollection
{
    public final static String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public CollectionDispatch()
    {
        super();
    }

    /**
     * Creates the object for the given class id.
     *
     * @param classId Class id of the object to be created.
     * @param clsCtx CLS context.
     * @throws ComException if the object cannot be created.
     */
    public CollectionDispatch(CLSID classId, ClsCtx clsCtx) throws ComException
    {
        super(classId, clsCtx);
    }

    /**
     * Creates the object for the given class id, optionally as part of an aggregate.
     *
     * @param classId Class id of the object to be created.
     * @param aggregateObject Object to be used as aggregate or null if the object is not aggregate.
     * @param clsCtx CLS context.
     * @throws ComException if the object cannot be created.
     */
    public CollectionDispatch(CLSID classId, IUnknownImpl aggregateObject, ClsCtx clsCtx) throws ComException
    {
        super(classId, aggregateObject, clsCtx);
    }

    /**
     * Wraps the interface pointer held by the given object.
     */
    protected CollectionDispatch(IUnknownImpl object) throws ComException
    {
        super(object);
    }

    /**
     * Wraps the given interface.
     */
    public CollectionDispatch(IUnknown object) throws ComException
    {
        super(object);
    }

    @Override
    public WorkbookDispatch2 getHost() throws ComException
    {
        ContainerDispatchImpl item = new ContainerDispatchImpl();
        byte id = 7;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public OfficeConstants getChildren() throws ComException
    {
        OfficeConstants item = new OfficeConstants();
        byte id = 8;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public Document5 getList() throws ComException
    {
        ComDispatchObject item = new ComDispatchObject();
        byte id = 9;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public IDispatch getNewEnum() throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 10;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public Int32 getCount() throws ComException
    {
        Int32 item = new Int32();
        byte id = 11;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public Window4 getItem(Variant Index) throws ComException
    {
        ComDispatchAux item = new ComDispatchAux();
        byte id = 12;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            Index,
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public Window4 find(RangeDispatch3 Shape) throws ComException
    {
        ComDispatchAux item = new ComDispatchAux();
        byte id = 13;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (Shape == null) ? PTR_NULL : new Const((Parameter)Shape),
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public Window4 findAll(RangeDispatch3[] Shapes) throws ComException
    {
        ComDispatchAux item = new ComDispatchAux();
        ComplexArray shapeArray = new ComplexArray((Parameter[]) Shapes);
        byte id = 13;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (shapeArray == null) ? PTR_NULL : new Const(shapeArray),
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public void addItem(Window4 Shape) throws ComException
    {
        byte id = 14;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (Shape == null) ? PTR_NULL : new Const((Parameter)Shape)} );
    }

    @Override
    public void addItems(Window4[] Shapes) throws ComException
    {
        ComplexArray shapeArray = new ComplexArray((Parameter[]) Shapes);
        byte id = 14;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (shapeArray == null) ? PTR_NULL : new Const(shapeArray)} );
    }

    public IID getIID()
    {
        return iid;
    }

    /**
     * Returns a new wrapper around the same interface pointer.
     */
    @Override
    public Object clone()
    {
        return new CollectionDispatch(this);
    }
}
