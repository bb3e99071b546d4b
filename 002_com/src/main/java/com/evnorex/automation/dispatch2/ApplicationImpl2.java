/*
 * Lets Java code call one COM automation interface by vtable slot: each method passes a fixed slot
 * number and its arguments to invokeStandardVirtualMethod, which it inherits from IDispatchImpl.
 * Getters create an empty result object, give the native call a Pointer to it so the call can fill
 * it, and then return that object, often under the interface type in the method's signature.
 * Setters pass their values directly, and BStr text goes inside a Const. Apart from its two static
 * fields, the class keeps no state beyond what the superclass holds.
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
import com.evnorex.ole.automation.ComEnumA;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class ApplicationImpl2 extends IDispatchImpl implements com.evnorex.ole.automation2.NgDispatch {

    /**
     * Computed once when the class loads, by passing a literal through the project's decrypt
     * helper.
     */
    public static final String PROG_ID =
            unnamed.StringDecryptor.decrypt("");

    /**
     * Built once when the class loads and returned by getIID, so every instance reports the same
     * interface identifier.
     */
    private static final IID IID_CONSTANT = IID.create(unnamed.StringDecryptor.decrypt(""));

    /**
     * Hands the class ID and activation context to the superclass; a ComException thrown there
     * reaches the caller unchanged.
     */
    public ApplicationImpl2(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    protected ApplicationImpl2(IUnknownImpl unknownimpl) throws ComException {
        super(unknownimpl);
    }

    /**
     * Leaves the wrapper without an interface pointer. The getters in this package create empty
     * wrappers like this and pass them, inside a Pointer, for the native call to fill.
     */
    public ApplicationImpl2() {
    }

    public ApplicationImpl2(CLSID clsid, IUnknownImpl unknownimpl, ClsCtx clsctx) throws ComException {
        super(clsid, unknownimpl, clsctx);
    }

    public ApplicationImpl2(IUnknown iunknown) throws ComException {
        super(iunknown);
    }

    /**
     * Because this object is an IUnknownImpl, Java chooses the protected IUnknownImpl constructor
     * over the public IUnknown one, so the clone is built from this wrapper.
     */
    @Override
    public Object clone()  {
        return new ApplicationImpl2(this);
    }

    /**
     * Slots 0 to 6 of any IDispatch vtable hold the three IUnknown and four IDispatch methods.
     * Slot 13 is therefore the seventh method this interface adds (13 - 7 + 1 = 7).
     */
    @Override
    public IUnknown getUnknown()
            throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public OfficeConstants getRecord()
            throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /**
     * Reads a ComEnumA through slot 21; setTable writes the same type through the next slot, 22.
     */
    @Override
    public ComEnumA getItems()
            throws ComException {
        ComEnumA result = new ComEnumA();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /**
     * The enumeration value is passed as its own Parameter rather than through a Pointer, so the
     * native side only receives it and writes nothing back.
     */
    @Override
    public void setTable(ComEnumA comenuma)
            throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                comenuma
        });
    }

    /**
     * The signature promises a Document5, but the object created and filled is a
     * ComDispatchObject, so callers receive that concrete wrapper.
     */
    @Override
    public Document5 getRows()
            throws ComException {
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public IDispatch getSelection()
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    @Override
    public Int32 getCount()
            throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /**
     * The Variant comes first and the out-pointer last, so the native call reads its input before
     * the slot where it stores the result.
     */
    @Override
    public IDispatch getItem(Variant variant)
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                variant, (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    /**
     * Slot 7 is the first method after the seven inherited slots. The filled ContainerDispatchImpl
     * is returned as a WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getPrevious()
            throws ComException {
        ContainerDispatchImpl container = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                (container == null) ? PTR_NULL : new Pointer(container)
        });
        return container;
    }

    @Override
    public IDispatch getNext()
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    @Override
    public IDispatch getDescription()
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    @Override
    public IDispatch getOwner()
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    @Override
    public IDispatch getColumns()
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    /**
     * A null BStr is sent as PTR_NULL. Any other value is wrapped in Const, which marks it as
     * input to the native method.
     */
    @Override
    public void setName(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Const(bstr)
        });
    }

    /**
     * The name and value go to slot 20 in that order. The name follows the same null-to-PTR_NULL
     * rule as setName, while the Variant is passed exactly as given.
     */
    @Override
    public void setProperty(BStr bstr, Variant variant)
            throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Const(bstr), variant
        });
    }

    /**
     * Calls slot 18 with an empty Parameter array because this method sends no arguments.
     */
    @Override
    public void close()
            throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[0]);
    }

    public IID getIID() {
        return IID_CONSTANT;
    }
}
