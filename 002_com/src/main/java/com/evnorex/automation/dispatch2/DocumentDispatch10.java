/*
 * Wraps one COM automation interface in a Java proxy where every getter and setter forwards to a
 * fixed vtable slot through invokeStandardVirtualMethod, with slot numbers running from 7 to 32.
 * Getters create an empty result wrapper, pass the native side a Pointer to it as an
 * out-parameter, and return that same wrapper once the slot has written into it. Setters wrap
 * strings and interface references in Const, while VariantBool, StyleKind and LineStyle values are
 * passed directly as parameters. The only state is the COM reference held by the IDispatchImpl
 * superclass, so each method works only while that reference is attached.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ChartObjectDispatch;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.wrappers.LineStyle;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PropertyDispatch;
import com.evnorex.ole.automation2.StyleKind;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.WorksheetDispatch;

/**
 * Class implements IDispatch
 * 
 * Methods call the interface's vtable slots by index with the stdcall convention.
 */
public final class DocumentDispatch10 extends IDispatchImpl implements
        PropertyDispatch {

    /**
     * ProgID
     */
    public static final String progId =
            unnamed.StringDecoder.decode(""); //$NON-NLS-1$

    /**
     * Interface identifier
     */
    private static final IID interfaceId =
            IID.create(unnamed.StringDecoder.decode("")); //$NON-NLS-1$

    /**
     * Returns the one static identifier built at class load, so every instance reports the same
     * interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    /** 
     * Constructor using CLSID.
     *
     * @param clsid a CLSID instance.
     * @param clsctx CLSCTX value.
     * @throws ComException when class is not registered.
     */
    public DocumentDispatch10(CLSID clsid, ClsCtx clsctx) throws ComException {
        // Leaves creation of the COM object from the class id and context to IDispatchImpl.
        super(clsid, clsctx);
    }

    /**
     * Constructor using the existing implementation of COM-object.
     *
     * @param impl IUnknown implementation.
     * @throws com.jniwrapper.win32.com.ComException if <code>impl</code> 
     *                                               does not implement the specific interface.
     */
    protected DocumentDispatch10(IUnknownImpl impl) throws ComException {
        // Adopts the COM reference already held by impl; clone depends on this constructor to make
        // its copy.
        super(impl);
    }

    /**
     * Constructor using CLSID and existing IUnknown implementation.
     *
     * @param clsid a CLSID instance.
     * @param impl  IUnknown implementation
     * @param clsctx CLSCTX value.
     * @throws ComException when class is not registered.
     * @throws com.jniwrapper.win32.com.ComException if <code>impl</code> 
     *                                               does not implement the specific interface.
     */
    public DocumentDispatch10(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx)
            throws ComException {
        // Hands both the class id and the existing implementation to the superclass, which decides
        // how they combine.
        super(clsid, impl, clsctx);
    }

    /**
     * Creates copy of this object. Data are copied by reference.
     */
    @Override
    public Object clone() {
        // Passing this picks the protected IUnknownImpl constructor, because this class is itself
        // an IUnknownImpl through IDispatchImpl.
        return new DocumentDispatch10(this);
    }

    /**
     * Default constructor.
     */
    public DocumentDispatch10() {
    }

    @Override
    public void setHandler(StyleKind handler) throws ComException {

        // StyleKind goes in as the parameter itself, not behind a Pointer or Const, so slot 32
        // receives it by value.
        invokeStandardVirtualMethod(32, (byte) 2,
                new Parameter[] { handler });

    }

    @Override
    public BStr getCaption() throws ComException {

        // Starts empty; slot 11 writes the string into it through the Pointer below.
        BStr result = new BStr();

        // Since result was just constructed, the null test never selects PTR_NULL here, so slot 11
        // always receives a Pointer to the wrapper.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        // The same BStr instance that was handed out is returned, now holding the value the native
        // side wrote.
        return result;

    }

    @Override
    public VariantBool isEnabled() throws ComException {

        VariantBool result = new VariantBool();

        // Slot 22 fills the VariantBool, so callers read the flag from the returned wrapper rather
        // than from a Java boolean.
        invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public Document5 getScope() throws ComException {

        // The concrete ComDispatchObject receives the interface reference written by slot 9 and is
        // returned under the Document5 type.
        ComDispatchObject result = new ComDispatchObject();

        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public void setItems(WorksheetDispatch[] handler) throws ComException {

        // The cast lets ComplexArray treat the worksheet references as Parameters and lay them out
        // as one native argument.
        ComplexArray comarray = new ComplexArray((Parameter[]) handler);
        // The array is wrapped in Const, so slot 15 reads it as input; comarray is never null
        // here, so PTR_NULL is not sent.
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] { comarray == null ? PTR_NULL : new Const(
                        comarray) });

    }

    @Override
    public void setFormats(ChartObjectDispatch[] name) throws ComException {

        ComplexArray comarray = new ComplexArray((Parameter[]) name);
        // Uses the same array handling as setItems but targets slot 31, the slot that setFormat
        // also calls.
        invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[] { comarray == null ? PTR_NULL : new Const(
                        comarray) });

    }

    @Override
    public BStr getPath() throws ComException {

        BStr result = new BStr();

        // Slot 16 writes the path string into the empty BStr that was just allocated.
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public OfficeConstants getFrames() throws ComException {

        OfficeConstants result = new OfficeConstants();

        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public VariantBool isLocked() throws ComException {

        VariantBool result = new VariantBool();

        // Slot 24 fills this flag; isReadOnly reads a separate flag from slot 26.
        invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public void setItem(WorksheetDispatch handler) throws ComException {

        // Shares slot 15 with setItems; a null handler sends PTR_NULL, otherwise the single
        // reference is cast to Parameter and wrapped in Const.
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] { handler == null ? PTR_NULL : new Const(
                        (Parameter) handler) });

    }

    @Override
    public void setTracking(VariantBool handler) throws ComException {

        // The VariantBool is passed by value, unlike the string setters, which wrap their argument
        // in Const.
        invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[] { handler });

    }

    @Override
    public void setSettings(LineStyle name) throws ComException {

        // Slot 29 takes the LineStyle by value; getSettings reads one back from slot 28.
        invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[] { name });

    }

    @Override
    public VariantBool isVisible() throws ComException {

        VariantBool result = new VariantBool();

        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public WorkbookDispatch2 getPages() throws ComException {

        // ContainerDispatchImpl is the concrete wrapper that slot 7 fills; it is exposed to
        // callers as WorkbookDispatch2.
        ContainerDispatchImpl result = new ContainerDispatchImpl();

        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public ChartObjectDispatch getFormats() throws ComException {

        // Versions is filled by slot 30 and returned as ChartObjectDispatch, while writes of this
        // value go through slot 31.
        Versions result = new Versions();

        invokeStandardVirtualMethod(30, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public BStr getLabel() throws ComException {

        BStr result = new BStr();

        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public void setFormat(ChartObjectDispatch handler) throws ComException {

        // A null handler becomes PTR_NULL; otherwise the reference is cast to Parameter and
        // wrapped in Const for slot 31.
        invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[] { handler == null ? PTR_NULL : new Const(
                        (Parameter) handler) });

    }

    @Override
    public void setText(BStr handler) throws ComException {

        // A null BStr sends PTR_NULL to slot 12 rather than an empty string.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[] { handler == null ? PTR_NULL : new Const(
                        handler) });

    }

    @Override
    public void setLabel(BStr name) throws ComException {

        // Slot 17 receives the label; getLabel reads it from slot 18.
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[] { name == null ? PTR_NULL : new Const(name) });

    }

    @Override
    public void setVisible(VariantBool name) throws ComException {

        // Slot 23 takes the flag by value, while isVisible reads from slot 13.
        invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[] { name });

    }

    @Override
    public BStr getName() throws ComException {

        BStr result = new BStr();

        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public VariantBool isReadOnly() throws ComException {

        VariantBool result = new VariantBool();

        invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public void setName(BStr name) throws ComException {

        // Slot 21 receives the new name; getName reads from slot 20.
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[] { name == null ? PTR_NULL : new Const(name) });

    }

    @Override
    public IDispatch getParent() throws ComException {

        // A bare IDispatchImpl receives the parent reference, so the caller gets only the generic
        // IDispatch view of it.
        IDispatchImpl result = new IDispatchImpl();

        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public WorksheetDispatch getItem() throws ComException {

        // ValueDispatchImpl receives the reference written by slot 14 and is returned as
        // WorksheetDispatch.
        ValueDispatchImpl result = new ValueDispatchImpl();

        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    @Override
    public void setEnabled(VariantBool name) throws ComException {

        // Slot 27 takes the flag by value; isEnabled reads from slot 22.
        invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[] { name });

    }

    @Override
    public void setTitle(BStr handler) throws ComException {

        // Like setText, a null title is sent as PTR_NULL, and otherwise it is wrapped in Const for
        // slot 19.
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[] { handler == null ? PTR_NULL : new Const(
                        handler) });

    }

    @Override
    public LineStyle getSettings() throws ComException {

        // Starts as an empty LineStyle that slot 28 fills through the Pointer.
        LineStyle result = new LineStyle();

        invokeStandardVirtualMethod(28, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL : new Pointer(
                        result) });

        return result;

    }

    /**
     * Constructor using IUnknown interface
     *
     * @param iUnknown IUnknown pointer
     * @throws com.jniwrapper.win32.com.ComException if <code>iUnknown</code> 
     *                                               does not implement the specific interface.
     */
    public DocumentDispatch10(IUnknown iUnknown) throws ComException {
        // Wraps the given IUnknown through the superclass and keeps no other state.
        super(iUnknown);
    }
}
