/*
 * Binds the IPresentation interface of a COM object to Java by calling its vtable directly through
 * invokeStandardVirtualMethod, whose first argument is the slot number. Slots 0 to 6 belong to
 * IUnknown and IDispatch, so this interface's members fill slots 7 to 24. Each getter allocates an
 * empty holder of its result type, passes a Pointer to it as the only argument and returns that
 * holder once the native call has filled it. Each setter passes its value as the only argument.
 * From slot 11 on, a read at the odd slot is followed by a write at the next even slot.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.evnorex.ole.automation2.CellType;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class DocumentObjectWrapper extends IDispatchImpl
        implements com.evnorex.ole.automation2.IPresentation
{
    public final static String classIdText = unnamed.StringDecryptor.decrypt("");
    /**
     * Created once per class and handed out by getIID, so all wrappers of this type report one
     * interface ID.
     */
    private final static IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation2.CollectionObject getCollection()
            throws ComException
    {
        com.evnorex.ole.automation2.CollectionObject _retVal = new com.evnorex.ole.automation2.CollectionObject();
        // The CollectionObject allocated here is filled in place through the Pointer, so the
        // caller receives the same instance that was passed to slot 8.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public VariantBool isSaved()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public BStr getPath()
            throws ComException
    {
        BStr _retVal = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public void setVisibleFlag(VariantBool enabled)
            throws ComException
    {
        // The VariantBool is passed as the argument itself, not behind a Pointer, so it travels as
        // an input and nothing is read back.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {enabled});
    }

    @Override
    public Object clone()
    {
        // this resolves to the protected IUnknownImpl constructor, the most specific overload, so
        // the clone is built from this wrapper.
        return new DocumentObjectWrapper(this);
    }

    public DocumentObjectWrapper(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    public DocumentObjectWrapper()
    {
    }

    @Override
    public IDispatch getActiveSlide()
            throws ComException
    {
        IDispatchImpl _retVal = new IDispatchImpl();
        // The slot-10 result is filled into a plain IDispatchImpl and is returned as a generic
        // IDispatch, not as a typed wrapper.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public VariantBool isDirty()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public void setCellType(CellType options)
            throws ComException
    {
        // Slot 24 is the last slot of the interface. It pairs with getSlides at 23, which reads
        // the same CellType type.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {options});
    }

    @Override
    public void setLocked(VariantBool active)
            throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {active});
    }

    public IID getIID()
    {
        return iid;
    }

    @Override
    public void setSlideCount(Int32 index)
            throws ComException
    {
        // The write half of the pair that starts at slot 17. The Int32 goes by value, and
        // getSlideCount reads it back from slot 17.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {index});
    }

    @Override
    public VariantBool isMarkedFinal()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public VariantBool isVisible()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public void setReadOnly(VariantBool readOnly)
            throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {readOnly});
    }

    public DocumentObjectWrapper(IUnknown unknown)
            throws ComException
    {
        super(unknown);
    }

    protected DocumentObjectWrapper(IUnknownImpl unknown)
            throws ComException
    {
        super(unknown);
    }

    public DocumentObjectWrapper(CLSID clsid, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public CellType getSlides()
            throws ComException
    {
        CellType _retVal = new CellType();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Int32 getSlideCount()
            throws ComException
    {
        Int32 _retVal = new Int32();
        // The Int32 holder starts empty and holds the count only after slot 17 returns.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public void setName(BStr name)
            throws ComException
    {
        // A null name is sent as a null pointer rather than failing in Java. Otherwise the BStr is
        // wrapped in Const so that it travels as a read-only input.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
            (name == null) ? IUnknownImpl.PTR_NULL : new Const(name)});
    }

    @Override
    public void setShowFlag(VariantBool visible)
            throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {visible});
    }

    @Override
    public Document5 getItemList()
            throws ComException
    {
        // Document5 is an interface, so the slot-9 result is filled into this package's
        // ComDispatchObject and returned through that type.
        ComDispatchObject _retVal = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public WorkbookDispatch2 getMaster()
            throws ComException
    {
        ContainerDispatchImpl _retVal = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the IUnknown and IDispatch entries. The result is filled
        // into a ContainerDispatchImpl and returned as WorkbookDispatch2.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }
}
