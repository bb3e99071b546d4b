/*
 * Wraps a native COM interface pointer so that the Window3 methods become calls into it through
 * invokeStandardVirtualMethod. Each getter builds an empty result object, passes a Pointer to it
 * as the last argument with the slot index of that member, and returns the object once the native
 * call has written into it. The one setter passes its argument by value. The slot numbers run from
 * 7 to 14 with each used once, because slots 0 to 6 of any dual interface belong to IUnknown and
 * IDispatch. Besides the interface pointer in the base class, the only state is the class-wide
 * IID.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ComEnumErrorCode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorksheetDispatch;
import com.evnorex.ole.automation2.Window3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * A proxy class for an IDispatch implementation. It can be used together with the
 * com.evnorex.integration.win32.ole.automation.* wrappers to provide an input parameter,
 * as well as a return type to methods of regular COM objects.
 */
public final class ApplicationDispatch9 extends IDispatchImpl implements Window3
{
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Built once when the class is initialised and shared by every instance; if IID.create throws
     * here, class loading itself fails and no instance can be made.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    public IID getIID()
    {
        return iid;
    }

    public ApplicationDispatch9()
    {
    }

    protected ApplicationDispatch9(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public ApplicationDispatch9(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx) throws ComException
    {
        super(clsid, impl, clsctx);
    }

    public ApplicationDispatch9(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public ApplicationDispatch9(IUnknown unknown) throws ComException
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
        // Passing this matches both the protected IUnknownImpl constructor and the public IUnknown
        // one; Java picks the IUnknownImpl overload because it is the more specific type.
        return new ApplicationDispatch9(this);
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        // Slot 12 is the put partner of isVisible at slot 11; the VariantBool goes in by value, so
        // nothing is written back into it.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{ visible }
        );
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        // The native method writes its out-value through the Pointer into result, so the returned
        // object holds data only if this call returns without a ComException.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public WorksheetDispatch getPanes() throws ComException {
        WorksheetDispatchImpl result = new WorksheetDispatchImpl();
        // The declared return type is the WorksheetDispatch interface, but the object filled and
        // handed back is a WorksheetDispatchImpl.
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public ComEnumErrorCode getRibbon() throws ComException {
        ComEnumErrorCode result = new ComEnumErrorCode();
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public IDispatch getWindowObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public WorkbookDispatch2 getView() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        // Slot 7 is the first slot after those of IUnknown and IDispatch; the
        // ContainerDispatchImpl filled here is returned typed as WorkbookDispatch2.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getDocument() throws ComException {
        // An ItemList is filled by slot 9 and returned as Document5, so callers see only the
        // interface type.
        ItemList result = new ItemList();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public OfficeConstants getFrame() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }
}
