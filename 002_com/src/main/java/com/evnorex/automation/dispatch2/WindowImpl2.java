/*
 * Lets Java code call one COM automation interface by vtable slot through
 * invokeStandardVirtualMethod. Getters create a fresh result wrapper, pass a Pointer to it so the
 * native call can fill it, and return it. Several lookups, including indexed, named, first, next,
 * last and one other entry, each fill an AutomationDocumentImpl returned as RangeDispatch3. Each
 * call creates a new wrapper, so results from separate calls are separate Java objects.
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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class WindowImpl2 extends IDispatchImpl implements com.evnorex.ole.interop.bindings.automation2.WindowDispatch {

    /**
     * Computed once at class load by passing a literal through the project's decrypt helper.
     */
    public static final String PROG_ID =
            unnamed.StringDecryptor.decrypt("");

    private static final IID IID_CONSTANT = IID.create(unnamed.StringDecryptor.decrypt(""));

    /**
     * Forwards the class ID, the IUnknownImpl and the activation context to the matching
     * superclass constructor.
     */
    public WindowImpl2(CLSID clsid, IUnknownImpl unknownimpl, ClsCtx clsctx) throws ComException {
        super(clsid, unknownimpl, clsctx);
    }

    protected WindowImpl2(IUnknownImpl unknownimpl) throws ComException {
        super(unknownimpl);
    }

    public WindowImpl2() {
    }

    public WindowImpl2(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public WindowImpl2(IUnknown iunknown) throws ComException {
        super(iunknown);
    }

    /**
     * Because this object is an IUnknownImpl, the protected IUnknownImpl constructor is the most
     * specific match, so the clone is built from this wrapper.
     */
    @Override
    public Object clone()  {
        return new WindowImpl2(this);
    }

    /**
     * Slot 9 fills a ComDispatchObject, which is returned under the Document5 type.
     */
    @Override
    public Document5 getHost()
            throws ComException {
        ComDispatchObject comdispatchobject = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                (comdispatchobject == null) ? PTR_NULL : new Pointer(comdispatchobject)
        });
        return comdispatchobject;
    }

    /**
     * Slot 13 fills a plain IUnknownImpl and returns it without narrowing it to a more specific
     * wrapper.
     */
    @Override
    public IUnknown getUnknownRef()
            throws ComException {
        IUnknownImpl iunknownimpl = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                (iunknownimpl == null) ? PTR_NULL : new Pointer(iunknownimpl)
        });
        return iunknownimpl;
    }

    @Override
    public OfficeConstants getCursor()
            throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /**
     * Slot 7, the first slot after the seven IUnknown and IDispatch methods, fills a
     * ContainerDispatchImpl returned as WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getPane()
            throws ComException {
        ContainerDispatchImpl container = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                (container == null) ? PTR_NULL : new Pointer(container)
        });
        return container;
    }

    /**
     * Reads an Int32 through slot 11; setCount writes an Int32 through slot 19.
     */
    @Override
    public Int32 getSize()
            throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public IID getIID() {
        return IID_CONSTANT;
    }

    @Override
    public IDispatch getNextDispatch()
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    /**
     * Sends the name, then the Variant, then the out-pointer. A null name becomes PTR_NULL, while
     * the Variant is passed as given.
     */
    @Override
    public RangeDispatch3 findChild(BStr bstr, Variant variant)
            throws ComException {
        AutomationDocumentImpl range = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Const(bstr), variant, (range == null) ? PTR_NULL : new Pointer(range)
        });
        return range;
    }

    /**
     * The Variant selects the entry, and the AutomationDocumentImpl placed after it receives the
     * result.
     */
    @Override
    public RangeDispatch3 getItemAt(Variant variant)
            throws ComException {
        AutomationDocumentImpl range = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                variant, (range == null) ? PTR_NULL : new Pointer(range)
        });
        return range;
    }

    /**
     * Slots 15 through 18 back getFirstItem, getNextItem, getEntry and getLastItem in turn. Each
     * method uses the same pattern and differs only in the slot number.
     */
    @Override
    public RangeDispatch3 getFirstItem()
            throws ComException {
        AutomationDocumentImpl range = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                (range == null) ? PTR_NULL : new Pointer(range)
        });
        return range;
    }

    @Override
    public RangeDispatch3 getNextItem()
            throws ComException {
        AutomationDocumentImpl range = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                (range == null) ? PTR_NULL : new Pointer(range)
        });
        return range;
    }

    @Override
    public RangeDispatch3 getEntry()
            throws ComException {
        AutomationDocumentImpl range = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                (range == null) ? PTR_NULL : new Pointer(range)
        });
        return range;
    }

    @Override
    public RangeDispatch3 getLastItem()
            throws ComException {
        AutomationDocumentImpl range = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                (range == null) ? PTR_NULL : new Pointer(range)
        });
        return range;
    }

    /**
     * The Int32 is passed directly to slot 19, with no Pointer.
     */
    @Override
    public void setCount(Int32 value)
            throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                value
        });
    }
}
