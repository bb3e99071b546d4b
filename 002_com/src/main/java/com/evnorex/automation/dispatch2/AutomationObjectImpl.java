/*
 * Wraps a COM dispatch interface so Java callers reach its custom methods by vtable slot index.
 * Each getter allocates an empty wrapper of the result type, passes a Pointer to it as the
 * out-parameter of invokeStandardVirtualMethod, and returns that wrapper once the native call has
 * written into it. The setter passes its argument by value. Slots 7 to 14 are used, since the
 * first seven entries belong to IUnknown's three and IDispatch's four methods (3 + 4 = 7). A
 * wrapper made by the no-argument constructor has no interface behind it until a call like these
 * fills it as an out-parameter.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.AutomationObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.SheetApi;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Implementation of an <code>IDispatch</code> interface.
 */
public final class AutomationObjectImpl extends IDispatchImpl
    implements AutomationObject
{
    /**
     * Slot 9 writes the returned interface into the new ComDispatchObject, which is handed back
     * typed as Document5.
     */
    @Override
    public Document5 getDocument() throws ComException
    {
        ComDispatchObject _selection = new ComDispatchObject();
        // The byte 2 is the same in every call of this class; only the slot index and the
        // parameter list differ between methods.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { _selection != null ? (Parameter) new Pointer(_selection) : (Parameter) PTR_NULL });
        return _selection;
    }

    /**
     * Slot 11 writes a 32-bit value into the fresh Int32, which is returned as the wrapper itself
     * rather than unwrapped to an int.
     */
    @Override
    public Int32 getCount() throws ComException
    {
        Int32 _n_count = new Int32();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { _n_count != null ? (Parameter) new Pointer(_n_count) : (Parameter) PTR_NULL });
        return _n_count;
    }

    /**
     * Returns the identifier fixed once in INTERFACE_ID at class initialisation, so every instance
     * reports the same value.
     */
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    /**
     * Slot 10 returns a plain IDispatchImpl, the generic wrapper, with no typed interface on top.
     */
    @Override
    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl _item = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { _item != null ? (Parameter) new Pointer(_item) : (Parameter) PTR_NULL });
        return _item;
    }

    /**
     * Builds the copy through the protected IUnknownImpl constructor with this instance as
     * argument, so no new COM object is created from a class id.
     */
    @Override
    public Object clone()
    {
        return new AutomationObjectImpl(this);
    }

    /**
     * Leaves the wrapper unbound; this is the state the getters here expect of a result object
     * before the native call fills it.
     */
    public AutomationObjectImpl()
    {
    }

    /**
     * Slot 14 takes the Variant by value as its only argument and writes nothing back.
     */
    @Override
    public void setType(Variant _type) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { _type });
    }

    /**
     * Slot 7, the first slot past IDispatch, returns its result in a ContainerDispatchImpl exposed
     * as WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getWorkbook() throws ComException
    {
        ContainerDispatchImpl _workbook = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { _workbook != null ? (Parameter) new Pointer(_workbook) : (Parameter) PTR_NULL });
        return _workbook;
    }

    /**
     * Slot 12 takes the index Variant first and the out-pointer second; this order must match the
     * native signature, and the result comes back as a RangeImpl.
     */
    @Override
    public SheetApi getItem(Variant _index) throws ComException
    {
        RangeImpl _item = new RangeImpl();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { _index, _item != null ? (Parameter) new Pointer(_item) : (Parameter) PTR_NULL });
        return _item;
    }

    public AutomationObjectImpl(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }

    public AutomationObjectImpl(IUnknown ptr) throws ComException
    {
        super(ptr);
    }

    /**
     * Slot 13 takes three arguments in order: the BStr wrapped in Const as an input, or PTR_NULL
     * when it is null, then the Variant, then the out-pointer for the RangeImpl. For example
     * getReferencedItem(null, v) sends PTR_NULL, v and the pointer.
     */
    @Override
    public SheetApi getReferencedItem(BStr _cross_reference, Variant _automation_object) throws ComException
    {
        RangeImpl _item = new RangeImpl();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { _cross_reference != null ? (Parameter) new Const(_cross_reference) : (Parameter) PTR_NULL, _automation_object, _item != null ? (Parameter) new Pointer(_item) : (Parameter) PTR_NULL });
        return _item;
    }

    /**
     * Used by clone to build a second wrapper from an existing IUnknownImpl.
     */
    protected AutomationObjectImpl(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    /**
     * Slot 8 fills a new OfficeConstants instance.
     */
    @Override
    public OfficeConstants getOfficeConstants() throws ComException
    {
        OfficeConstants _workbooks = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { _workbooks != null ? (Parameter) new Pointer(_workbooks) : (Parameter) PTR_NULL });
        return _workbooks;
    }

    public AutomationObjectImpl(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx classContext) throws ComException
    {
        super(clsid, unknownImpl, classContext);
    }
    /**
     * Created once when the class loads and shared by all instances through getIID.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));
    public static final String CLASS_NAME = StringDecryptor.decrypt("");
}
