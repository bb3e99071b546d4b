/*
 * Gives Java code typed access to a COM object through the Form interface by calling each method
 * directly at a fixed virtual-table slot rather than by name through IDispatch. The slots run from
 * 7 to 34 and each is used by exactly one method, because slots 0 to 6 hold the IUnknown and
 * IDispatch methods that every dispatch interface begins with. Getters create an empty holder,
 * pass a Pointer to it for the COM method to fill, and return that holder. Setters pass their
 * argument in. Every interface method declares ComException for a failed call.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Axis;
import com.evnorex.ole.automation2.BoundsObject;
import com.evnorex.ole.automation2.Cells;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch9;
import com.evnorex.ole.automation2.Form;
import com.evnorex.ole.wrappers.Orientation;
import com.evnorex.ole.automation2.ScriptDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for the {@link Form} interface.
 */
public final class DocumentDispatch6 extends IDispatchImpl implements Form
{

    /**
     * Public constant computed once, when the class loads, from StringDecryptor.decrypt.
     */
    public static final String label = StringDecryptor.decrypt("");

    /**
     * Interface identifier reported by getIID, built once at class load by IID.create and shared
     * by all instances.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    /**
     * Slot 29. A null label is sent as a null pointer. Any other BStr is wrapped in Const so it
     * goes in as an input value.
     */
    @Override
    public void setLabel(BStr paramLabel) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {paramLabel == null ? PTR_NULL : new Const(paramLabel)});
    }

    /**
     * Slot 21, with the same null handling as setLabel.
     */
    @Override
    public void setHint(BStr paramHint) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {paramHint == null ? PTR_NULL : new Const(paramHint)});
    }

    /**
     * Creates a new COM object of class clsid in the context clsCtx and passes outer on as its
     * outer object.
     */
    public DocumentDispatch6(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException
    {
        super(clsid, outer, clsCtx);
    }

    /**
     * Builds the copy through the protected IUnknownImpl constructor with this as its argument, so
     * the copy refers to the same COM object instead of creating a new one.
     */
    @Override
    public Object clone()
    {
        return new DocumentDispatch6(this);
    }

    /**
     * Slot 11 with no arguments. Only a ComException can come back.
     */
    @Override
    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {});
    }

    /**
     * Slot 10 writes into a plain IDispatchImpl, so the result offers only generic IDispatch
     * access until it is wrapped again.
     */
    @Override
    public IDispatch getSender() throws ComException
    {
        IDispatchImpl paramResult = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 31 fills a fresh Orientation holder, and that Orientation is the value returned.
     */
    @Override
    public Orientation getHandle() throws ComException
    {
        Orientation paramResult = new Orientation();
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 23 fills a VariantBool, which is returned as is rather than as a Java boolean.
     */
    @Override
    public VariantBool isModal() throws ComException
    {
        VariantBool paramResult = new VariantBool();
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 15, no arguments. show uses slot 13.
     */
    @Override
    public void hide() throws ComException
    {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {});
    }

    /**
     * Returns the class-wide iid, which is the same object for every instance.
     */
    public IID getIID()
    {
        return iid;
    }

    @Override
    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {});
    }

    /**
     * Slot 28. Each call returns a newly created BStr.
     */
    @Override
    public BStr getText() throws ComException
    {
        BStr paramResult = new BStr();
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 12 takes three parameters in this order: caption, as a Const or a null pointer; axis,
     * as given; and a pointer to a new ComElement that the call fills. That ComElement is returned
     * typed as DocumentDispatch9.
     */
    @Override
    public DocumentDispatch9 setAxisTitle(BStr caption, Axis axis) throws ComException
    {
        ComElement paramResult = new ComElement();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {caption == null ? PTR_NULL : new Const(caption), axis, paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 26. A null caption is sent as a null pointer. getCaption reads through slot 25.
     */
    @Override
    public void setCaption(BStr paramCaption) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {paramCaption == null ? PTR_NULL : new Const(paramCaption)});
    }

    @Override
    public BStr getTitle() throws ComException
    {
        BStr paramResult = new BStr();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Wraps an existing COM interface pointer instead of creating an object. Later calls use this
     * class's slot numbers on it, so the object must have the Form method layout.
     */
    public DocumentDispatch6(IUnknown objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    @Override
    public void show() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {});
    }

    @Override
    public void setMessage(BStr message) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {message == null ? PTR_NULL : new Const(message)});
    }

    /**
     * Slot 9 fills a ComDispatchObject, which is returned as Document5.
     */
    @Override
    public Document5 getSize() throws ComException
    {
        ComDispatchObject paramResult = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 30 fills a ComDispatchSession2, which is returned as ScriptDispatch.
     */
    @Override
    public ScriptDispatch getFonts() throws ComException
    {
        ComDispatchSession2 paramResult = new ComDispatchSession2();
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 33 fills a new Cells. setCells writes through slot 34.
     */
    @Override
    public Cells getCommands() throws ComException
    {
        Cells paramResult = new Cells();
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    @Override
    public BStr getAlias() throws ComException
    {
        BStr paramResult = new BStr();
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 22 fills an Axis holder.
     */
    @Override
    public Axis getDialog() throws ComException
    {
        Axis paramResult = new Axis();
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    @Override
    public BStr getCaption() throws ComException
    {
        BStr paramResult = new BStr();
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 7, the first slot after the IDispatch methods, fills a ContainerDispatchImpl that is
     * returned as WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getPosition() throws ComException
    {
        ContainerDispatchImpl paramResult = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Leaves the wrapper attached to no object, so a native call can fill it through a Pointer, as
     * the getters here do with other wrappers' no-argument constructors.
     */
    public DocumentDispatch6()
    {
    }

    /**
     * Wraps another IUnknownImpl. clone depends on this constructor.
     */
    protected DocumentDispatch6(IUnknownImpl objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    /**
     * Slot 24 fills a BoundsObject.
     */
    @Override
    public BoundsObject getMargins() throws ComException
    {
        BoundsObject paramResult = new BoundsObject();
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Creates a new COM object of class clsid in the context clsCtx, with no outer object.
     */
    public DocumentDispatch6(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    /**
     * Slot 8 fills a new CollectionObject.
     */
    @Override
    public CollectionObject getOwner() throws ComException
    {
        CollectionObject paramResult = new CollectionObject();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 18 returns a VariantBool holder.
     */
    @Override
    public VariantBool isActive() throws ComException
    {
        VariantBool paramResult = new VariantBool();
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 27. The Date is passed as given: it is not wrapped in Const, and null is not mapped to
     * a null pointer the way BStr arguments are.
     */
    @Override
    public void setDate(Date date) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {date});
    }

    @Override
    public void setCells(Cells paramCells) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {paramCells});
    }

    /**
     * Slot 19 passes the VariantBool directly, like setCells and setOrientation on slots 34 and
     * 32.
     */
    @Override
    public void setShown(VariantBool paramShown) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {paramShown});
    }

    @Override
    public void setOrientation(Orientation paramOrientation) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {paramOrientation});
    }
}
