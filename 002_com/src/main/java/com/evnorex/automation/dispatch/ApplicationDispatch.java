/*
 * Wraps a COM application interface as a Java object and turns each getter or setter into a call
 * on a fixed slot of the object's virtual method table. Results come back through out-parameters.
 * A method builds an empty wrapper of the expected type, passes a Pointer to it as the last
 * argument, and returns the wrapper once the native call has filled it. Slots 7 through 24 are
 * each called by exactly one method. The last four methods forward to other members and make no
 * native call of their own.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ApplicationApi;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.ObjectDispatch;
import unnamed.StringDecryptor;

public class ApplicationDispatch extends IDispatchImpl implements ApplicationApi, com.evnorex.ole.wrappers.IApplicationDispatch {
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * This and the other three constructors only forward their arguments to the superclass. This
     * one passes a class id and an execution context.
     */
    public ApplicationDispatch(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    @Override
    public Document2 getCurrentDocument() throws ComException {
        AutomationObject result = new AutomationObject();
        // Slot 11 takes a single argument, the out-pointer, and the callee writes the returned
        // interface into result. This is why result has to exist before the call.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public DispatchWorkbookInterface getWorkbook() throws ComException {
        FolderImpl result = new FolderImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document2 getDocumentAt(Variant variant) throws ComException {
        AutomationObject result = new AutomationObject();
        // When a method has an input, the Variant goes first and the out-pointer last, matching
        // the native argument order. Swapping them would hand the callee the wrong types.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{variant, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public ApplicationDispatch(CLSID clsid, IUnknownImpl unknown, ClsCtx ctx) throws ComException {
        super(clsid, unknown, ctx);
    }

    /**
     * Created once when the class loads. getIID returns this same IID for every instance.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    @Override
    public Document2 getNewDocument() throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document2 findDocument(Variant variant) throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{variant, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Builds an unbound wrapper. setTitle creates one as an empty holder for its native call to
     * fill.
     */
    public ApplicationDispatch() {
    }

    public Document2 getFirst() throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document2 getLastDocument() throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    protected ApplicationDispatch(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public IID getIID() {
        return iid;
    }

    /**
     * getDocument(Variant) forwards here, so both reach slot 10. getDocumentAt (16) and
     * findDocument (15) also take a Variant but call different slots.
     */
    public Document2 getItemByKey(Variant variant) throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{variant, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document2 createDocument(Variant variant) throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{variant, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public ApplicationDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public ApplicationApi setTitle(BStr bStr) throws ComException {
        ApplicationDispatch result = new ApplicationDispatch();
        // A null title goes out as a null pointer, not an empty string, and a non-null one is
        // wrapped in Const as an input. The second pointer receives a freshly built
        // ApplicationDispatch, so the caller gets a separate wrapper rather than this one.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationDispatch(this);
    }

    @Override
    public Document2 getActiveDocument() throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public void setItem(Variant variant, Variant variant1) throws ComException {
        // Both Variants are inputs, passed in the order given. Slot 24 writes nothing back, so
        // there is no out-pointer.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{variant, variant1});
    }

    @Override
    public ObjectDispatch getObject() throws ComException {
        ItemCollection result = new ItemCollection();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * setItem(Int32, Variant) forwards here to slot 17, while setItem(Variant, Variant) reaches
     * slot 24. The slot therefore depends on the static type of the first argument: an Int32
     * holding 3 reaches 17, but a Variant holding 3 reaches 24.
     */
    public void setItemAt(Int32 int32, Variant variant) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{int32, variant});
    }

    @Override
    public Document2 openDocument(BStr bStr) throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        // Slot 7 is the first one after IUnknown's three entries and IDispatch's four (slots 0 to
        // 6), so getCount is the first method specific to this interface.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getNative() throws ComException {
        // getNative (18) and getUnknown (8) both fill a plain IUnknownImpl, but through different
        // slots.
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Reaches slot 24 through setItem(Variant, Variant).
     */
    public void setRange(Variant variant, Variant variant1) throws ComException {
        setItem(variant, variant1);
    }

    public void setItem(Int32 int32, Variant variant) throws ComException {
        setItemAt(int32, variant);
    }

    public Document2 getDocument(Variant variant) throws ComException {
        return getItemByKey(variant);
    }

    /**
     * Reaches slot 13 through getFirst.
     */
    public Document2 getDocument() throws ComException {
        return getFirst();
    }
}
