/*
 * Exposes the IComTextBox methods over a wrapped COM interface pointer. Each Java method calls one
 * fixed virtual method slot, numbered from 7, just past the three IUnknown and four IDispatch
 * slots. Reads create an empty holder (BStr, Variant, VariantBool or a wrapper object), pass a
 * Pointer to it for the native method to fill, and return that holder. Writes pass their single
 * argument: BStr values are wrapped in Const, a null string is sent as PTR_NULL, and a Variant is
 * passed as is. The only state is the pointer kept by IDispatchImpl and the static identifiers
 * shared by all instances.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComTextBox;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Dispatch wrapper for {@link IComTextBox}.
 * Every call goes through the interface's virtual method slot given by {@code id}.
 */
public class ElementDispatch extends IDispatchImpl implements IComTextBox
{
    /**
     * Computed once when the class is initialized. An exception from decrypt or IID.create makes
     * every use of the class fail from then on.
     */
    public final static String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    /**
     * Leaves the wrapper without an interface pointer. It can then serve as an out-value holder,
     * the way the getters below use fresh IDispatchImpl and BStr objects.
     */
    public ElementDispatch()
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
    public ElementDispatch(CLSID classId, ClsCtx clsCtx) throws ComException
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
    public ElementDispatch(CLSID classId, IUnknownImpl aggregateObject, ClsCtx clsCtx) throws ComException
    {
        super(classId, aggregateObject, clsCtx);
    }

    /**
     * Wraps the interface pointer held by the given object.
     */
    protected ElementDispatch(IUnknownImpl object) throws ComException
    {
        super(object);
    }

    /**
     * Wraps the given interface.
     */
    public ElementDispatch(IUnknown object) throws ComException
    {
        super(object);
    }

    /**
     * Slot 7 is the first interface-specific entry (3 IUnknown + 4 IDispatch methods). The caller
     * gets the ContainerDispatchImpl holder behind the WorkbookDispatch2 type.
     */
    @Override
    public WorkbookDispatch2 getFrame() throws ComException
    {
        ContainerDispatchImpl item = new ContainerDispatchImpl();
        byte id = 7;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * Slot ids here do not follow declaration order: this is 10, the next getter is 9 and the one
     * after is 8.
     */
    @Override
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 10;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public Document5 getShapeList() throws ComException
    {
        ComDispatchObject item = new ComDispatchObject();
        byte id = 9;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public OfficeConstants getRuns() throws ComException
    {
        OfficeConstants item = new OfficeConstants();
        byte id = 8;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * The native method writes the result into a ColorEnum holder, which is returned as is.
     */
    @Override
    public ColorEnum getFont() throws ComException
    {
        ColorEnum item = new ColorEnum();
        byte id = 14;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public BStr getAltText() throws ComException
    {
        BStr item = new BStr();
        byte id = 13;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * For each string property, the getter sits one slot below its setter: hint uses 11 and 12,
     * text uses 15 and 16, and the caption setter on 18 follows the plain-text getter on 17.
     */
    @Override
    public void setHint(BStr arg1) throws ComException
    {
        byte id = 12;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (arg1 == null) ? PTR_NULL : new Const(arg1)} );
    }

    @Override
    public BStr getHint() throws ComException
    {
        BStr item = new BStr();
        byte id = 11;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public void setCaption(BStr arg1) throws ComException
    {
        byte id = 18;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (arg1 == null) ? PTR_NULL : new Const(arg1)} );
    }

    @Override
    public BStr getPlainText() throws ComException
    {
        BStr item = new BStr();
        byte id = 17;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * The Variant holder is returned with whatever type the native method stored in it. Callers
     * must check its type before reading it.
     */
    @Override
    public Variant getFillValue() throws ComException
    {
        Variant item = new Variant();
        byte id = 19;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * No null mapping is done here. The Variant object goes straight into the argument array,
     * unlike the BStr setters.
     */
    @Override
    public void setFillValue(Variant arg1) throws ComException
    {
        byte id = 20;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            arg1} );
    }

    /**
     * Called with an empty argument array, so the slot receives no arguments.
     */
    @Override
    public void reset() throws ComException
    {
        byte id = 21;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            } );
    }

    @Override
    public BStr getText() throws ComException
    {
        BStr item = new BStr();
        byte id = 15;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public void setText(BStr arg1) throws ComException
    {
        byte id = 16;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (arg1 == null) ? PTR_NULL : new Const(arg1)} );
    }

    /**
     * Slot 22 is the highest slot this class calls. The flag is returned as the VariantBool
     * holder, not a Java boolean.
     */
    @Override
    public VariantBool isBold() throws ComException
    {
        VariantBool item = new VariantBool();
        byte id = 22;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * Returns the one static IID shared by every instance.
     */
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
        // The class is not final, yet this always creates an ElementDispatch. A subclass that does
        // not override clone gets back this base type.
        return new ElementDispatch(this);
    }
}
